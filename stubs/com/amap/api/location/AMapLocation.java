// Stand-in for the unserved AMap location SDK (com.amap.api.location.AMapLocation): a fix taken from Android's LocationManager, or an error.
package com.amap.api.location;

/**
 * Unlike AMap's class, which extends android.location.Location, this stub is a plain object with
 * only the getters below.
 */
public class AMapLocation {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No provider has a fix. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;
    private String city = "";
    private String adCode = "";

    AMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = LOCATION_SUCCESS;
        this.errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.latitude = 0;
        this.longitude = 0;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(String city, String adCode) {
        this.city = city;
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}

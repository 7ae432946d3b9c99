// Stand-in for the unserved AMap location SDK (com.amap.api.location.AMapLocationClient): reports the last fix Android's LocationManager holds, on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.onceLocation || option.onceLocationLatest) {
                started = false;
            } else {
                mainHandler.postDelayed(this, Math.max(1000, option.interval));
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Delivers the first location at once (posted to the main thread), then every interval unless it is a single location. */
    public void startLocation() {
        mainHandler.removeCallbacks(locateTask);
        started = true;
        mainHandler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        boolean fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        // Only the last fix each provider already holds is read, and no new fix is requested,
        // whereas the AMap SDK actively locates, including through its own network positioning.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            best = newer(best, lastKnown(manager, LocationManager.GPS_PROVIDER));
            if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                best = newer(best, lastKnown(manager, LocationManager.NETWORK_PROVIDER));
            }
        }
        if (best == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，当前没有可用的定位结果");
        }
        // The coordinates are Android's WGS-84 values as they stand, whereas the AMap SDK reports
        // GCJ-02 coordinates for locations in mainland China.
        AMapLocation location = new AMapLocation(best.getLatitude(), best.getLongitude());
        if (option.needAddress) {
            nameCity(location);
        }
        return location;
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Location newer(Location a, Location b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return b.getTime() > a.getTime() ? b : a;
    }

    /**
     * Names the city through Android's Geocoder where the device has one. An unknown city leaves the
     * name empty and the adcode "0".
     */
    private void nameCity(AMapLocation location) {
        String city = "";
        String adCode = null;
        if (Geocoder.isPresent()) {
            try {
                // The AMap SDK fills the address from its own reverse geocoding instead.
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    city = address.getLocality() != null ? address.getLocality()
                            : address.getAdminArea() != null ? address.getAdminArea() : "";
                    adCode = CityCodes.adCodeOf(city);
                    if (adCode == null) {
                        adCode = CityCodes.adCodeOf(address.getAdminArea());
                    }
                }
            } catch (Exception e) {
                // no geocoder service: the city stays unknown
            }
        }
        location.setAddress(city, adCode == null ? "0" : adCode);
    }
}

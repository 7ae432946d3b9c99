/*
 * Gets a location fix from the AMap client and reports it. getLocation builds a client, registers
 * the listener and starts it. The first callback, success or error, passes latitude, longitude,
 * city and cityCode to the LocationComplete listener, then stops and destroys the client. Set the
 * listener before calling getLocation, because the callback reports only when one is set; the last
 * values also stay readable through the getters.
 */
package com.calridex.haoka.config;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;

/**
 * 定位管理类
 */

public class LocationManage {

    Context mContext ;
    private LocationComplete completeListener ;

    /**
     * 纬度
     * */
    private double latitude ;
    /**
     * 经度
     * */
    private double longitude;
    /**
     * 城市
     * */
    private String region_city;

    /**
     * Six-digit area code rounded down to its hundred, or 0 until a fix with an area code arrives.
     */
    private  int cityCode;
    /**
     * 纬度经度对象
     */
    private LatLng latLng = null;

    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient locationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    private boolean isLocation ;
    LocationManage locationManage;
    /**
     * Not a process-wide singleton: it lazily makes a second instance with this object's Context,
     * kept in this instance's field, and returns that rather than this.
     */
    public LocationManage getInstance(){
        if(locationManage==null){
            locationManage = new LocationManage(mContext);
        }
        return locationManage;
    }

    public LocationManage(Context mContext){
        this.mContext =mContext ;
        this.isLocation =false ;
    }

    public void getLocation (){
        initLocation();
    }
    public void initLocation (){
        locationClient = new AMapLocationClient(mContext.getApplicationContext());
        // The options set here are replaced by startLocation, which applies the locationOption
        // field instead.
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
        startLocation();
    }
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(false);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }
    /**
     * 重置定位参数
     */
    private void resetOption() {
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(false);
        /**
         * 设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
         * 注意：只有在高精度模式下的单次定位有效，其他方式无效
         */
        locationOption.setGpsFirst(true);
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        // 设置是否单次定位
        locationOption.setOnceLocation(true);
        //设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        locationOption.setOnceLocationLatest(true);
        //设置是否使用传感器
        locationOption.setSensorEnable(false);
        //设置定位请求超时时间，默认为30秒，仅在网络定位时生效
        try {
            locationOption.setHttpTimeOut(1000 );
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();

    }
    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulling both fields marks the client as gone, so a later destroyLocation does
            // nothing.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Both branches report and then tear down the client, so the first callback ends the location
     * run either way.
     */
    AMapLocationListener locationListener =  new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            //解析定位结果
            if (null != loc && loc.getErrorCode()==0) {
                // Stored so the getters can still return the last fix after the client is
                // destroyed.
                latitude= loc.getLatitude();
                longitude=loc.getLongitude();
                region_city=loc.getCity();
                String adCode=loc.getAdCode();
                if(!TextUtils.isEmpty(adCode)){
                    // Drops the last two digits: adCode 440305 gives 440305 / 100 * 100 = 440300.
                    // A non-numeric code would throw NumberFormatException.
                    cityCode=Integer.valueOf(adCode)/100*100;
                }
                if(completeListener!=null){
                    completeListener.onFinish(latitude,longitude,region_city,cityCode);
                }
                stopLocation();
                destroyLocation();

            }else {
                // On an error or null result the fields keep their previous values, which are 0.0,
                // 0.0, null and 0 before any successful fix.
                if(completeListener!=null){
                    completeListener.onFinish(latitude,longitude,region_city,cityCode);
                }
                stopLocation();
                destroyLocation();
            }
        }
    };


    /** 定位接口*/
    public interface LocationComplete{
        /**
         * 完成定位的回调
         * @param latitude 纬度坐标
         * @param longitude 经度坐标
         * @param address 城市
         * @param cityCode 城市编码
         */
        void onFinish(double latitude, double longitude, String address,int cityCode);
    }

    public double getLatitude() {
        return latitude;
    }


    public double getLongitude() {
        return longitude;
    }

    /**
     * Only the most recent listener is kept, and the callback checks it for null before calling
     * it.
     */
    public void setCompleteListener(LocationComplete completeListener) {
        this.completeListener = completeListener;
    }
}

package com.calridex.haoka.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Starts navigation in the installed AMap (高德地图) app through its androidamap:// URI.
 */
public class AMapUtil {

    /**
     * @param sourceApplication name of the calling app, shown by AMap
     * @param poiname           destination name, may be null
     * @param lat               destination latitude
     * @param lon               destination longitude
     * @param dev               "1" when the coordinates need converting from GPS, else "0"
     * @param style             AMap's route preference (0 = fastest)
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat,
                                        String lon, String dev, String style) {
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=").append(Uri.encode(sourceApplication));
        if (!TextUtils.isEmpty(poiname)) {
            uri.append("&poiname=").append(Uri.encode(poiname));
        }
        uri.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(dev).append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

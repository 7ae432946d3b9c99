/*
 * Inserts "_thumb" before the last dot, so "a/b.jpg" becomes "a/b_thumb.jpg"; empty input gives
 * "".
 */
package com.calridex.haoka.util;

import android.text.TextUtils;

public class ImageUtils {

    public static String getThumbUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.lastIndexOf(".") > 0) {
            return url.substring(0, url.lastIndexOf(".")) + "_thumb" + url.substring(url.lastIndexOf("."));
        }

        return url;
    }


}

// Stand-in for the unserved Qiyu customer-service SDK (com.qiyukf.unicorn.api): no chat service can be had here; it opens nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    /** The chat service is never connected here. */
    public static boolean isServiceAvailable() {
        return false;
    }

    public static void updateOptions(YSFOptions newOptions) {
        options = newOptions;
    }

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    /** Opens nothing: there is no chat screen. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void logout() {
        userInfo = null;
    }

    public static void clearCache() {
    }
}

// Stand-in for the unserved JPush client SDK (cn.jpush.android.api.JPushInterface): no push service can be had here, so the device never registers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Empty, as before a registration: there is no push server to register with. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}

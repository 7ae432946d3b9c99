/*
 * Sets a device id and subscriber id on the telephony shadow and checks that UserAgentManager
 * builds an agent starting "(Android/" that holds the app's version and both ids. It then switches
 * the active connection between Wi-Fi, LTE mobile and none. For each, it checks the code
 * NetType.getNetworkType returns (4, 3 and 0) and TelephoneUtil's Wi-Fi and availability answers.
 */
package com.dg.mobile.framework.utils.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.calridex.haoka.model.UserAgentManager;
import com.dg.mobile.framework.utils.net.NetType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Device identity goes into the user agent; the network type follows the active connection. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    @Test
    public void userAgentCarriesIdentityAndNetworkTypeFollowsConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted first because Robolectric's telephony shadow checks READ_PHONE_STATE before
        // returning the device and subscriber ids.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setDeviceId("864000000000001");
        shadowOf(tm).setSubscriberId("460001234567890");
        // The expected version is read from the package manager rather than written in, so the
        // check holds for whatever version the test build has.
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);

        UserAgentManager.setUserAgent(null);
        String ua = UserAgentManager.getUserAgent(app);
        assertTrue(ua, ua.startsWith("(Android/"));
        // versionName can be null in a test build; the expected text then uses an empty string,
        // giving "(V/" followed by the code.
        String version = self.versionName == null ? "" : self.versionName;
        assertTrue(ua, ua.contains("(V" + version + "/" + self.versionCode + ")"));
        // The two ids sit side by side, each in its own brackets, device id first.
        assertTrue(ua, ua.contains("(864000000000001)(460001234567890)"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network: getNetworkType returns 4 and isWifiEnable returns true.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(4, NetType.getNetworkType(app));
        assertTrue(TelephoneUtil.isWifiEnable(app));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        // LTE on the mobile type gives 3; Wi-Fi reads as off while a network is still available.
        assertEquals(3, NetType.getNetworkType(app));
        assertFalse(TelephoneUtil.isWifiEnable(app));
        assertTrue(TelephoneUtil.isNetworkAvailable(app));

        // With no active network the type is 0 and isNetworkAvailable is false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, NetType.getNetworkType(app));
        assertFalse(TelephoneUtil.isNetworkAvailable(app));
    }
}

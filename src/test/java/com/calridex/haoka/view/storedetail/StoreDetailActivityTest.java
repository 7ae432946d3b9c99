/*
 * Opens offline store pages by provider id with a set device location and checks what each control
 * does: calling behind the phone permission, navigating through a map app once its package is
 * installed, collecting, sharing and paying. A page counts as ready only when the store object and
 * at least one review have loaded. The guest checks run before login.
 */
package com.calridex.haoka.view.storedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.OfflineStore;
import com.calridex.haoka.view.pay_money.PayMoneyActivity;
import com.calridex.haoka.widget.ShareDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An offline store's page and reviews, calling it, navigating to it, collecting it, sharing, paying. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static StoreDetailActivity open(String providerId) {
        // The location is set before the activity is built, so the page starts with it.
        AppRunner.locate(30.25, 120.16);
        Application app = RuntimeEnvironment.getApplication();
        StoreDetailActivity a = Robolectric.buildActivity(StoreDetailActivity.class,
                new Intent(app, StoreDetailActivity.class).putExtra("ProviderId", providerId)).setup().get();
        // Ready once the store is loaded and the review list has rows.
        assertTrue(AppRunner.waitFor(() -> a.offlineStore != null && reviews(a) > 0, 5000));
        return a;
    }

    private static int reviews(StoreDetailActivity a) {
        return ((LRecyclerViewAdapter) a.loadMoreListview.getAdapter()).getInnerAdapter().getItemCount();
    }

    @Test
    public void storePageCallsNavigatesAndPays() {
        StoreDetailActivity a = open("101");
        assertEquals("西湖边咖啡馆", a.tvTitle.getText().toString());
        assertEquals("用户评价(2)", a.tv_eva.getText().toString());
        assertEquals("南山路100号", a.tv_address.getText().toString());
        assertEquals(2, reviews(a));

        a.iv_call.performClick(); // no CALL_PHONE yet: it is asked for
        // The first tap only asks for the permission.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.iv_call.performClick();
        // With the permission granted, confirming the dialog starts a call to the store's number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880101", call.getDataString());

        a.tv_address.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode).performClick();
        // Without the map package installed, choosing it only shows a toast.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        // The page looks for an installed package with this name.
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        a.tv_address.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode).performClick();
        String navi = shadowOf(a).getNextStartedActivity().getDataString();
        // The link carries lat 30.245 and lon 120.155, not the device's 30.25 and 120.16.
        assertTrue(navi, navi.contains("&lat=30.245&lon=120.155&"));

        AppRunner.click(a.btnPay);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the whole store object as a serializable extra.
        assertEquals("西湖边咖啡馆", ((OfflineStore) pay.getSerializableExtra("OfflineStore")).getProviderName());
    }

    @Test
    public void collectAndShareStore() {
        StoreDetailActivity guest = open("102");
        AppRunner.click(guest.ivShare);
        // Sharing as a guest is refused with a not-logged-in toast.
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());

        AppRunner.login();
        StoreDetailActivity a = open("102");
        assertEquals(0, a.offlineStore.getIsLive());
        AppRunner.click(a.ivCollect);
        // isLive on the loaded store is the collected flag: 0 before, 1 after collecting and 0
        // again after the second tap.
        assertTrue(AppRunner.waitFor(() -> a.offlineStore.getIsLive() == 1, 5000));
        AppRunner.click(a.ivCollect);
        assertTrue(AppRunner.waitFor(() -> a.offlineStore.getIsLive() == 0, 5000));

        AppRunner.click(a.ivShare);
        // Once logged in, sharing opens a ShareDialog.
        assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog, 5000));
    }
}

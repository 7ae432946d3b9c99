/*
 * A Robolectric test of the pay-password reset screen, driven through the local shop server. The
 * screen is started with a user whose account name is the phone number, plus an int extra
 * "password" of 1. It must show the phone masked and ask the server for an SMS code. A 5-digit
 * password is refused with a toast. With a 6-digit password and the code the server recorded, the
 * screen is expected to finish.
 */
package com.calridex.haoka.view.accountmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.UserInfoEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** Reset the pay password by an SMS code sent to the account's own phone. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    /**
     * Kept so the test can read back the SMS code the server recorded for the phone.
     */
    private static ShopServer server;

    @BeforeClass
    public static void server() {
        server = AppRunner.server();
    }

    @Test
    public void codeGoesToTheRealPhoneAndThePasswordIsSet() {
        AppRunner.login();
        UserInfoEntity me = new UserInfoEntity();
        me.setAccountName("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayPasswordActivity.class)
                .putExtra(Constant.PASS_OBJECT, me).putExtra("password", 1);
        Activity page = Robolectric.buildActivity(PayPasswordActivity.class, start).setup().get();
        // The 11-digit number keeps its first four and last three digits, and the middle four
        // become stars: 13800000001 becomes 1380****001.
        assertEquals("1380****001", ((TextView) page.findViewById(R.id.uc_et_phone)).getText().toString());
        page.findViewById(R.id.uc_btn_forget_pwd).performClick();
        // The code is requested asynchronously, so the test polls for up to 10000 ms until the
        // server holds one for this number.
        assertTrue(AppRunner.waitFor(() -> server.smsCode("13800000001") != null, 10000));
        ((EditText) page.findViewById(R.id.uc_et_smscode)).setText(server.smsCode("13800000001"));
        ((EditText) page.findViewById(R.id.uc_et_pwd)).setText("12345");
        page.findViewById(R.id.btn_next).performClick();
        assertEquals("支付密码必须为6位数字", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.uc_et_pwd)).setText("123456");
        // Lets the first submit's tap reset run, so the second submit is not swallowed.
        AppRunner.settle(0);
        page.findViewById(R.id.btn_next).performClick();
        assertTrue(AppRunner.waitFor(page::isFinishing, 10000));
    }
}

/*
 * Reaches the login screen through the home page's mine tab as a logged-out user, then registers a
 * new number and resets a password. Both flows use codes read back from the stub ShopServer.
 * sendCode first checks the empty-number toast, then types the number and waits for the sent
 * toast. The server is kept statically from its one start so the tests can ask it for the code
 * issued to each number.
 */
package com.calridex.haoka.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.register.RegisterPhoneActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** Register by SMS code, reset the login password by SMS: from the login screen the "mine" tab opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Kept from AppRunner.server() so the tests can read the SMS code issued to a number.
     */
    private static ShopServer server;
    /**
     * The home activity from the latest loginScreen call; the register test reads its name field
     * once the new user is logged in.
     */
    private Activity home;

    @BeforeClass
    public static void server() {
        server = AppRunner.server();
    }

    /**
     * Logs out, relaunches home, opens the mine tab and taps the name field, which for a
     * logged-out user starts the login screen. The wait's result is not asserted; a missing
     * tv_name fails at the click instead.
     */
    private Activity loginScreen() {
        AppRunner.rearmClicks();
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
        home = AppRunner.launch();
        home.findViewById(R.id.main_mine_btn).performClick();
        AppRunner.waitFor(() -> home.findViewById(R.id.tv_name) != null, 3000);
        home.findViewById(R.id.tv_name).performClick();
        return AppRunner.follow(home);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Expects the mobile field to be empty on entry, because the first click must give the 请输入手机号
     * toast.
     */
    private static void sendCode(Activity a, String mobile) {
        a.findViewById(R.id.uc_btn_send_smscode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.uc_et_mobile_no, mobile);
        a.findViewById(R.id.uc_btn_send_smscode).performClick();
        assertTrue(AppRunner.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void registerLogsTheNewUserInAndClosesLogin() {
        Activity login = loginScreen();
        login.findViewById(R.id.uc_tv_register).performClick();
        Activity register = AppRunner.follow(login);
        assertEquals(RegisterPhoneActivity.class, register.getClass());
        // Cleared so that sendCode starts from an empty number field.
        type(register, R.id.uc_et_mobile_no, "");
        sendCode(register, "13900000009");
        type(register, R.id.uc_et_pwd, "abc123");
        // The code comes from the stub server for that number, so it always matches the one
        // issued.
        type(register, R.id.uc_et_smscode, server.smsCode("13900000009"));
        register.findViewById(R.id.uc_btn_register).performClick();
        // Success finishes the register screen and the login screen, and home then shows 用户
        // followed by the number's last four digits, 0009.
        assertTrue(AppRunner.waitFor(register::isFinishing, 10000));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals("用户0009", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13900000009", LoginManager.getInstance().getUser().getAccount());
    }

    @Test
    public void forgotPasswordResetsItBySmsCode() {
        Activity login = loginScreen();
        login.findViewById(R.id.uc_tv_forget).performClick();
        Activity find = AppRunner.follow(login);
        assertEquals(FindPasswordActivity.class, find.getClass());
        sendCode(find, "13800000002");
        // A code that cannot match: 111111 if the issued one is 000000, otherwise 000000.
        type(find, R.id.uc_et_smscode, "000000".equals(server.smsCode("13800000002")) ? "111111" : "000000");
        find.findViewById(R.id.uc_btn_next).performClick();
        assertTrue(AppRunner.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(find, R.id.uc_et_smscode, server.smsCode("13800000002"));
        find.findViewById(R.id.uc_btn_next).performClick();
        // A one-element array lets the polling lambda keep the activity it found; the wait treats
        // a null from follow as not yet started.
        Activity[] reset = new Activity[1];
        assertTrue(AppRunner.waitFor(() -> (reset[0] = AppRunner.follow(find)) != null, 10000));
        assertEquals(ResetPasswordActivity.class, reset[0].getClass());
        type(reset[0], R.id.uc_et_pwd, "123456");
        type(reset[0], R.id.uc_et_pwd_confirm, "123457");
        reset[0].findViewById(R.id.uc_btn_next).performClick();
        // The mismatch between 123456 and 123457 is refused at once, so the toast is read without
        // waiting.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset[0], R.id.uc_et_pwd_confirm, "123456");
        reset[0].findViewById(R.id.uc_btn_next).performClick();
        assertTrue(AppRunner.waitFor(reset[0]::isFinishing, 10000));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // A successful reset closes both the reset screen and the find-password screen before it.
        assertTrue(find.isFinishing());
    }
}

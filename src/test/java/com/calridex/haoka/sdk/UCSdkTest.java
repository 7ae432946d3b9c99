/*
 * Exercises the UC API client against the local shop server: SMS codes, code login, registration,
 * mobile binding, password change, profile and icon upload, and the SDK settings made at start-up.
 * Each request goes through call, which blocks the test thread on a future that the ApiCallback
 * completes, so the answer must arrive without the main looper being run. Users are either seeded
 * accounts or fresh random numbers. SMS codes are read back from the server's record. A login
 * stored with UCLoginManager makes the calls that follow in the same test act as that user.
 */
package com.calridex.haoka.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.config.UCSendSmsType;
import com.calridex.haoka.config.UCWebApiConfig;
import com.calridex.haoka.model.UCConfigManager;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.UCWebApiManager;
import com.calridex.haoka.model.entity.UCLoginJson;
import com.calridex.haoka.model.entity.UCSendSmsCodeJson;
import com.calridex.haoka.model.entity.UCUploadImgPicJson;
import com.calridex.haoka.sdk.r.UCRes;
import com.dg.mobile.framework.net.httprequest.ApiCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/** The UC SDK's session, start-up and calls, against the shop stand-in. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class UCSdkTest {
    /**
     * The password value sent with registration, binding and login; the password test swaps it for
     * a second value of the same form.
     */
    private static final String PWD = "e10adc3949ba59abbe56e057f20f883e";

    /**
     * Lets a test hand call a lambda that fires one request with the given callback; the raw type
     * lets callbacks of any result type pass through.
     */
    @SuppressWarnings("rawtypes")
    interface Req {
        void send(ApiCallback callback) throws Exception;
    }

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UCWebApiManager api() {
        return UCWebApiManager.newInstance(app());
    }

    /** The call's result, or "failed: <message>". */
    private static Object call(Req req) throws Exception {
        CompletableFuture<Object> out = new CompletableFuture<>();
        req.send(new ApiCallback<Object>() {
            public void onSuccess(Object result) {
                out.complete(result);
            }

            public void onFailed(Integer statusCode, String msg) {
                // A failure completes the future with a string instead of throwing, so tests can
                // assert on the server's message text.
                out.complete("failed: " + msg);
            }
        });
        // Waits at most ten seconds; a missing answer throws TimeoutException and fails the test.
        return out.get(10, TimeUnit.SECONDS);
    }

    private static UCSendSmsCodeJson sms(String mobile, int type) throws Exception {
        return (UCSendSmsCodeJson) call(cb -> api().sendSmsCode(mobile, type, cb));
    }

    private static UCLoginJson loginByCode(String mobile) throws Exception {
        UCSendSmsCodeJson s = sms(mobile, UCSendSmsType.MODIFY_PWD);
        // A wrong code is tried first and must be refused, so the success that follows shows the
        // server really checks the code.
        assertEquals("failed: 验证码错误", call(cb -> api().loginByCode(mobile, s.getTime(), "000000x", s.getCheckSum(), cb)));
        UCLoginJson json = (UCLoginJson) call(cb -> api().loginByCode(mobile, s.getTime(), AppRunner.server().smsCode(mobile), s.getCheckSum(), cb));
        // Stores the login so that later calls carry this user's token.
        UCLoginManager.setLoginEn(app(), json);
        return json;
    }

    /** A mobile number not yet in the shop stand-in: the prefix and eight random digits. */
    private static String freshMobile(String prefix) {
        // nextInt(100_000_000) yields 0 to 99999999 and %08d zero-pads it, so 4711 becomes
        // 00004711 and the result is always the prefix plus eight digits. A clash with an earlier
        // user is unlikely but possible.
        return prefix + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
    }

    /** Registers and logs in a new user with the password 123456. */
    private static String newUser() throws Exception {
        String mobile = freshMobile("139");
        UCSendSmsCodeJson s = sms(mobile, UCSendSmsType.REGISTER);
        // Registration answers with a login, which is stored at once, so the new user is logged
        // in.
        UCLoginManager.setLoginEn(app(), (UCLoginJson) call(cb -> api().regUserByMobile(mobile, s.getTime(),
                AppRunner.server().smsCode(mobile), s.getCheckSum(), PWD, cb)));
        return mobile;
    }

    @Test
    public void appStartConfiguresTheSdkAndItsResources() throws Exception {
        // Nothing in this test configures the SDK, so this holds only if app start-up did it.
        assertEquals(UCWebApiConfig.BASE_URL, UCConfigManager.getApiBaseUrl());
        assertEquals(UCWebApiConfig.BASE_URL + "/user/account/login", UCWebApiConfig.LOGIN_URL);
        // Walks every nested class of UCRes and requires each of its fields to read as a non-zero
        // int.
        for (Class<?> kind : UCRes.class.getDeclaredClasses())
            for (Field f : kind.getDeclaredFields())
                assertNotEquals(kind.getSimpleName() + "." + f.getName(), 0, f.getInt(null));
    }

    @Test
    public void smsCodeLoginKeepsAndSignsTheSession() throws Exception {
        UCSendSmsCodeJson s = sms("13800000002", UCSendSmsType.MODIFY_PWD);
        assertTrue(String.valueOf(call(cb -> api().checkSMSCode("13800000002", "000000x", s.getTime(), s.getCheckSum(), cb))).startsWith("failed"));
        assertEquals("验证码正确", call(cb -> api().checkSMSCode("13800000002", AppRunner.server().smsCode("13800000002"), s.getTime(), s.getCheckSum(), cb)));
        // Logs in one user by code and then the other, so the stored session must end up belonging
        // to the last login.
        UCLoginJson second = loginByCode("13800000002");
        loginByCode("13800000001");
        assertEquals("13800000001", UCLoginManager.getLastLoginAccount(app()));
        // The auth value is the word TOKEN, a space, then the stored token.
        assertEquals("TOKEN " + UCLoginManager.getLoginEn(app()).getToken(), UCLoginManager.getBasicAuth(app()));
        assertEquals(1, ((UCLoginJson) call(cb -> api().getUserInfo(cb))).getUid());
        assertNotEquals(second.getToken(), UCLoginManager.getLoginEn(app()).getToken());
        // The user agent must be an Android group, a version group and four more parenthesised
        // groups.
        assertTrue(UCSdk.getInstance().getUserAgent(app()).matches("\\(Android/.*\\)\\(V.*/.*\\)(\\(.*\\)){4}"));
    }

    @Test
    public void newUserBindsAnotherMobile() throws Exception {
        newUser();
        String other = freshMobile("137");
        UCSendSmsCodeJson s = sms(other, UCSendSmsType.BIND_PHONE);
        // A wrong code is refused before the right code binds the other number; logging in with
        // that number and the same password must then report it as the account's mobile.
        assertEquals("failed: 验证码错误", call(cb -> api().bindMobileNO(other, s.getTime(), "000000x", s.getCheckSum(), PWD, cb)));
        call(cb -> api().bindMobileNO(other, s.getTime(), AppRunner.server().smsCode(other), s.getCheckSum(), PWD, cb));
        assertEquals(other, ((UCLoginJson) call(cb -> api().login(other, PWD, cb))).getMobileNO());
    }

    @Test
    public void passwordIsChangedWhileLoggedIn() throws Exception {
        String mobile = newUser();
        String next = "25d55ad283aa400af464c76d713c07ad";
        // Giving the new value as the old password fails, showing the server checks the current
        // password.
        assertEquals("failed: 原密码错误", call(cb -> api().modifyPwd(next, next, next, cb)));
        call(cb -> api().modifyPwd(PWD, next, next, cb));
        // After the change, the old password is refused and the new one logs in.
        assertEquals("failed: 密码错误", call(cb -> api().login(mobile, PWD, cb)));
        assertEquals(mobile, ((UCLoginJson) call(cb -> api().login(mobile, next, cb))).getMobileNO());
    }

    @Test
    public void profileAndIconAreChanged() throws Exception {
        newUser();
        File icon = File.createTempFile("icon", ".png");
        Files.write(icon.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        UCUploadImgPicJson up = (UCUploadImgPicJson) call(cb -> api().uploadImage(icon, 300, 300, 0, 0, "user", cb));
        assertTrue(up.getShowFileUrl().contains("/upload/"));
        // Saves the uploaded path together with a name and a nick; reading the profile back then
        // checks the nick and the photo.
        call(cb -> api().modifyProfile(up.getUploadFileUrl(), "王五", "小王", 1, cb));
        UCLoginJson me = (UCLoginJson) call(cb -> api().getUserInfo(cb));
        assertEquals("小王", me.getUserNick());
        assertEquals(up.getUploadFileUrl(), me.getUserPhoto());
    }
}

/*
 * Runs the app's network layer against the local server that AppRunner.server() starts once for
 * the class. It covers two UCWebApiManager form calls whose replies come back through ApiCallback,
 * a multipart image upload, a blocking GET, and an asynchronous GET built from a base URL and a
 * query map. Every asynchronous call writes either its reply or an error text into one
 * AtomicReference. The reference is reset to null before each call, so waitFor sees only the new
 * answer.
 */
package com.dg.mobile.framework.net.httprequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.config.UCWebApiConfig;
import com.calridex.haoka.model.UCWebApiManager;
import com.calridex.haoka.model.entity.UCLoginJson;
import com.calridex.haoka.model.entity.UCSendSmsCodeJson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The user-center API calls go out through HttpNet and come back through ApiCallback (shop stand-in). */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    @BeforeClass
    public static void startShop() {
        // Started once in @BeforeClass, so every call below targets the same running server.
        AppRunner.server();
    }

    @Test
    public void postsFormsUploadsAndGets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> result = new AtomicReference<>();

        // form POST through the app's caller: the reply arrives in onSuccess
        UCWebApiManager.newInstance(app).sendSmsCode("13912345678", 0, new ApiCallback<UCSendSmsCodeJson>() {
            @Override
            public void onSuccess(UCSendSmsCodeJson json) {
                result.set(json);
            }

            @Override
            public void onFailed(Integer statusCode, String msg) {
                result.set(msg);
            }
        });
        // Waits up to 10000 ms for either callback to have stored something.
        assertTrue(AppRunner.waitFor(() -> result.get() != null, 10000));
        UCSendSmsCodeJson sms = (UCSendSmsCodeJson) result.get();
        // The server's SMS reply carries status 1 and a non-empty checksum, parsed into
        // UCSendSmsCodeJson.
        assertEquals(1, sms.getStatus());
        assertFalse(sms.getCheckSum().isEmpty());

        // a refused login arrives in onFailed with the server's message
        result.set(null);
        // A wrong password for this number is refused, so the reply must arrive in onFailed rather
        // than onSuccess.
        UCWebApiManager.newInstance(app).login("13900000001", "wrong", new ApiCallback<UCLoginJson>() {
            @Override
            public void onSuccess(UCLoginJson json) {
                result.set(json);
            }

            @Override
            public void onFailed(Integer statusCode, String msg) {
                result.set(msg);
            }
        });
        assertTrue(AppRunner.waitFor(() -> result.get() != null, 10000));
        // onFailed receives the server's own message text, compared here exactly.
        assertEquals("该手机号未注册", result.get());

        // multipart upload
        File photo = new File(app.getCacheDir(), "avatar.png");
        // A short file that starts like a PNG header; the content only has to be uploadable.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        result.set(null);
        // This call takes an okhttp Callback, so bodyInto stores the HTTP status and the raw body,
        // and the check looks for showFileUrl in that text.
        HttpNet.getInstance(app, "(Android/15)", "").uploadImage(UCWebApiConfig.UPLOAD_IMGPIC_URL,
                new HashMap<String, String>(), photo, bodyInto(result));
        assertTrue(AppRunner.waitFor(() -> result.get() != null, 10000));
        assertTrue(String.valueOf(result.get()), String.valueOf(result.get()).contains("showFileUrl"));

        // blocking GET (user agent form) and asynchronous GET relative to a base url
        String agreement = HttpNet.getInstance(app, "(Android/15)").get(UCWebApiConfig.AGREEMENT_URL, null);
        assertNotNull(agreement);
        assertTrue(agreement.contains("用户协议"));
        result.set(null);
        Map<String, String> query = new HashMap<>();
        query.put("from", "test");
        // The path is relative to BASE_URL, and the query map is added to the request.
        HttpNet.getInstance(app, UCWebApiConfig.BASE_URL).get("/user/account/userAgreement", query, bodyInto(result));
        assertTrue(AppRunner.waitFor(() -> result.get() != null, 10000));
        assertTrue(String.valueOf(result.get()).contains("用户协议"));
    }

    /**
     * Stores "status body" on a response and the exception text on a failure. Either way the
     * waiting check ends, and a failure is visible in the assertion message.
     */
    private static Callback bodyInto(AtomicReference<Object> result) {
        return new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                result.set(response.code() + " " + response.body().string());
            }

            @Override
            public void onFailure(Call call, IOException e) {
                result.set(e.toString());
            }
        };
    }
}

/*
 * Serves a language pack from a local HTTP server, points the app at it through the haoka.server
 * system property, and checks LanguageProvider's version tracking and text lookup. Before any
 * download, getText returns the bundled resource string. isUpdate reports version "3" as new until
 * its pack has been downloaded, and a higher version remains new afterwards. Once "en" is chosen,
 * lookups return the pack's values and fall back to bundled strings for keys the pack lacks.
 * Switching the device locale and the chosen language to "zh" gives the bundled texts again.
 */
package com.dg.mobile.framework.language;

import static com.calridex.haoka.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.language.db.bean.StringRecordJsonData;
import com.dg.mobile.framework.net.httprequest.ApiCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** Language packs from the framework's language server, UI text in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageProviderTest {
    private static HttpServer server;
    private static String savedServer;
    private static String base;

    /** The language server: one pack per language, as {StateCode, Data:[{Key, Value}]}. */
    @BeforeClass
    public static void startLanguageServer() throws Exception {
        // Port 0 asks the system for any free port; the chosen port is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/SysPublic/GetLanguageVersion", ex -> {
            // Three entries: two match string resources, and one matches none, so an unknown key
            // must not disturb the others.
            byte[] body = ("{\"StateCode\":0,\"Total\":3,\"Data\":[{\"Key\":\"state_download\",\"Value\":\"Download\"},"
                    + "{\"Key\":\"state_install\",\"Value\":\"Install\"},{\"Key\":\"no_such_text\",\"Value\":\"x\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The previous value is saved so stopLanguageServer can restore it for the test classes
        // that run later.
        savedServer = System.getProperty("haoka.server");
        System.setProperty("haoka.server", base);
    }

    @AfterClass
    public static void stopLanguageServer() {
        server.stop(0);
        // System.setProperty rejects a null value, so a property that was never set is cleared
        // instead.
        if (savedServer == null) {
            System.clearProperty("haoka.server");
        } else {
            System.setProperty("haoka.server", savedServer);
        }
    }

    @Test
    public void downloadsAPackAndShowsTextInTheChosenLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.state_download), LanguageProvider.getText(app, R.string.state_download));
        // A language with no downloaded pack counts as needing an update.
        assertTrue(LanguageProvider.isUpdate(app, "en", "3"));
        AtomicReference<Object> answer = new AtomicReference<>();
        // The download is asynchronous. The callback stores either the result or "code message",
        // so a failure shows up as the assertion message.
        LanguageProvider.download(app, base, "en", "3", new ApiCallback<StringRecordJsonData>() {
            public void onSuccess(StringRecordJsonData result) {
                answer.set(result);
            }

            public void onFailed(Integer statusCode, String msg) {
                answer.set(statusCode + " " + msg);
            }
        });
        assertTrue(waitFor(() -> answer.get() != null, 10000));
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof StringRecordJsonData);
        // Once version "3" is stored for "en", asking for the same version is no update, but "4"
        // still is.
        assertFalse(LanguageProvider.isUpdate(app, "en", "3"));
        assertTrue(LanguageProvider.isUpdate(app, "en", "4"));

        // The chosen language's text, with the bundled text where the pack has none
        LanguageProvider.setLocaleLanguage(app, "en");
        assertEquals("Download", LanguageProvider.getText(app, R.string.state_download));
        TextView[] views = {new TextView(app), new TextView(app)};
        // state_run is not in the pack, so the second view falls back to its bundled string.
        LanguageProvider.setTextArray(views, new int[]{R.string.state_install, R.string.state_run});
        assertEquals("Install", views[0].getText().toString());
        assertEquals(app.getString(R.string.state_run), views[1].getText().toString());

        // back to the device's own language (zh): its bundled texts again
        RuntimeEnvironment.setQualifiers("zh");
        LanguageProvider.setLocaleLanguage(app, "zh");
        TextView view = new TextView(app);
        LanguageProvider.setText(view, R.string.state_download);
        assertEquals(app.getString(R.string.state_download), view.getText().toString());
    }
}

package com.calridex.haoka;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.view.launch.LaunchActivity;
import com.calridex.haoka.view.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopstub.ShopServer;

/** Runs the app under Robolectric against the shop stand-in, as a user would. */
public final class AppRunner {
    private static ShopServer server;

    private AppRunner() {
    }

    /** Starts the shop stand-in once (free port) and points the app at it through haoka.server. */
    public static ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("haoka.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** Runs the main looper, letting background HTTP answers arrive, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /**
     * Turns ButterKnife's click debouncing back on. A click switches it off until a post to the main looper; when a
     * test ends before that post runs, the looper is reset and every later ButterKnife click is ignored.
     */
    public static void rearmClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets network answers settle for the given time. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Starts the launcher activity, grants location as a user would and follows the splash to the next screen. */
    public static Activity launch() {
        rearmClicks();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        splash.get().onRequestPermissionsResult(1, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return follow(splash.get());
    }

    /** Logs the seed user 13800000001 / 123456 in through the login screen, as a user would, and waits until it is done. */
    public static void login() {
        server();
        rearmClicks();
        ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        ((EditText) page.get().findViewById(R.id.uc_et_mobile_no)).setText("13800000001");
        ((EditText) page.get().findViewById(R.id.uc_et_pwd)).setText("123456");
        page.get().findViewById(R.id.uc_btn_login).performClick();
        if (!waitFor(() -> page.get().isFinishing() && UCLoginManager.isLogined(page.get()), 30000)) {
            throw new IllegalStateException("login did not finish");
        }
        page.pause().stop().destroy();
    }

    /** Logs the given seed user (password 123456) in through the login screen, after logging out whoever was in. */
    public static void loginAs(String mobile) {
        server();
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.uc_et_mobile_no)).setText(mobile);
        ((EditText) page.findViewById(R.id.uc_et_pwd)).setText("123456");
        click(page.findViewById(R.id.uc_btn_login));
        if (!waitFor(() -> page.isFinishing() && UCLoginManager.isLogined(page), 30000)) {
            throw new IllegalStateException("login did not finish");
        }
    }

    /** Puts the device at the given place: grants location and sets the GPS fix Android holds (what the AMap stand-in reports). */
    public static void locate(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The view of item i (0 = first data row) of an LRecyclerView, laid out on a phone-sized screen. */
    public static View itemAt(LRecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        int headers = ((LRecyclerViewAdapter) list.getAdapter()).getHeaderViewsCount();
        return list.findViewHolderForAdapterPosition(i + 1 + headers).itemView;
    }

    /** Starts, as Android would, the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent last = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null;
                next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null) {
                last = next;
            }
        }
        if (last == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(last.getComponent().getClassName());
            return Robolectric.buildActivity(type, last).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the view as a user would, a frame after any earlier tap: ButterKnife's @OnClick ignores taps until the
     * frame of the last one has run, and a test that ended right after a tap never ran it.
     */
    public static void click(View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then runs the main looper (ButterKnife's listeners ignore a second tap within one frame). */
    public static void tap(View v) {
        v.performClick();
        settle(50);
    }

    /** The dialog that shows the view with the given id, once it is up (a loading dialog may come before it). */
    public static Dialog dialogWith(int id) {
        if (!waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null, 5000)) {
            throw new AssertionError("no dialog showed the view " + id);
        }
        return ShadowDialog.getLatestDialog();
    }

    /** The first shown view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first ListView under root (e.g. the list of a picker dialog), or null. */
    public static android.widget.ListView findList(View root) {
        if (root instanceof android.widget.ListView) {
            return (android.widget.ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            android.widget.ListView found = findList(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown texts of the screen, laid out tall enough for every row of its lists. */
    public static String tallTexts(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return visibleTexts(root).toString();
    }

    /** The texts of the text views that are shown on the screen. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

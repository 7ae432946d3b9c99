// Stand-in for the unserved library DialogUtil (com.hss01248.dialog): only the members this app calls.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hss01248.dialog.config.ConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds plain Android dialogs: a loading dialog, a custom view at a gravity, and a custom view
 * along the bottom edge. Dialogs go over the view's own activity, else over the current activity,
 * which init tracks through the application's activity callbacks.
 */
public class StyledDialog {

    private static Application registeredApp;
    private static Activity currentActivity;
    private static final List<Dialog> loadingDialogs = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
            for (int i = loadingDialogs.size() - 1; i >= 0; i--) {
                Dialog dialog = loadingDialogs.get(i);
                if (dialog.getOwnerActivity() == activity) {
                    dialog.dismiss();
                    loadingDialogs.remove(i);
                }
            }
        }
    };

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application && app != registeredApp) {
            registeredApp = (Application) app;
            registeredApp.registerActivityLifecycleCallbacks(TRACKER);
        }
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    public static ConfigBean buildLoading() {
        Activity activity = currentActivity;
        Context context = activity != null ? activity : registeredApp;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        Dialog dialog = create(activity, context, layout, Gravity.CENTER, false);
        loadingDialogs.add(dialog);
        return new ConfigBean(dialog, activity);
    }

    public static void dismissLoading() {
        for (Dialog dialog : loadingDialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        loadingDialogs.clear();
    }

    public static ConfigBean buildCustom(ViewGroup customView, int gravity) {
        Activity activity = activityOf(customView);
        return new ConfigBean(create(activity, customView.getContext(), customView, gravity, false), activity);
    }

    public static ConfigBean buildCustomBottomSheet(ViewGroup customView) {
        Activity activity = activityOf(customView);
        return new ConfigBean(create(activity, customView.getContext(), customView, Gravity.BOTTOM, true), activity);
    }

    private static Activity activityOf(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return currentActivity;
    }

    private static Dialog create(Activity activity, Context context, View content, int gravity, boolean fullWidth) {
        Dialog dialog = new Dialog(activity != null ? activity : context);
        if (activity != null) {
            dialog.setOwnerActivity(activity);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        if (fullWidth) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}

/*
 * Shows the update prompt for the app's own update when launched with the new version, its
 * download URL, its update info and related data as intent extras. From these it builds a
 * ResourceBean, looks up its download state and shows a dialog that cannot be cancelled. The
 * dialog lists the version, the formatted update time and the update info. State 4 (finished)
 * offers install, which patches the download with checkNum, installs the resulting APK and then
 * either kills the process or finishes. State 3 (paused) offers an update step that re-reads the
 * state first. installAtOnce decides between exiting and finishing on both the install path and
 * the back key.
 */
package com.dg.mobile.framework.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dg.mobile.framework.BsPatchAplication;
import com.dg.mobile.framework.R;
import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.download.AppStateBusiness;
import com.dg.mobile.framework.download.download.DownloadService;
import com.dg.mobile.framework.download.util.ResourceApplyUtil;
import com.dg.mobile.framework.download.util.TheUtility;
import com.dg.mobile.framework.language.LanguageProvider;
import com.dg.mobile.framework.ui.dialog.SystemAlertDialog;
import com.dg.mobile.framework.utils.Tools;
import com.dg.mobile.framework.utils.device.ActivityMethodUtil;
import com.dg.mobile.framework.utils.device.TelephoneUtil;
import com.dg.mobile.framework.utils.log.LogUtil;
import com.dg.mobile.framework.utils.string.StringUtil;

import java.io.File;

public class SoftUpdateDialog extends Activity {

    private static final String TAG = "SoftUpdateDialog";

    private SystemAlertDialog dialog;
    private String updateTime;

    private String soft_url = null;

    private String newVer;
    /**
     * Stays 0 when the extras lack soft_url, so neither switch case matches: the positive button
     * text is empty and clicking it does nothing.
     */
    private int downloadState;
    /**
     * When true, both a completed install and the back key end the whole process through exitApp
     * instead of just closing this activity.
     */
    private boolean installAtOnce = false;
    private String iconUrl;
    private int resType;

    /**
     * Passed to BsPatchAplication.bsPatch along with the finished file's path when building the
     * installable APK.
     */
    private String checkNum;

    /**
     * Describes this app's own download; installApp uses it to find the finished file, and the
     * paused branch of updateApp uses it to set the button action.
     */
    private ResourceBean selfBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String updateInfo = "";
        // Without soft_url every field keeps its default, and the message is built with a null
        // newVer.
        if (extras != null && extras.containsKey("soft_url")) {
            TelephoneUtil.getVersionName(this);
            newVer = extras.getString("new_version");// 新版本号
            updateInfo = extras.getString("updateInfo").trim();
            soft_url = extras.getString("soft_url");
            resType = extras.getInt("res_type");
            installAtOnce = extras.getBoolean("installAtOnce");
            iconUrl = extras.getString("iconUrl");
            updateTime = extras.getString("updateTime");
            checkNum = extras.getString("Checknum");
            selfBean = DownloadService.createSelfUpdateBean(soft_url, newVer, iconUrl,
                    resType);
            downloadState = DownloadService.getSelfDownloadState(this, soft_url, newVer, iconUrl,
                    resType);
        }
        String message = "";
        String positiveText = "";
        LogUtil.d(TAG, "downloadState:" + downloadState);
        message = LanguageProvider.getText(this, R.string.soft_message_ver, newVer);
        // updateTime is overwritten with the full localized line around the date, so the span
        // lengths below measure that label and not the raw timestamp.
        updateTime = LanguageProvider.getText(this, R.string.soft_message_update_time,
                Tools.formatTimestamp(updateTime, "yyyy.MM.dd"));
        switch (downloadState) {
            case 4:// 安装
                LogUtil.d(TAG, "STATE_FINISHED");
                positiveText = LanguageProvider.getText(this, R.string.soft_btn_install);
                break;
            case 3:// 暂停
                LogUtil.d(TAG, "STATE_PAUSED");
                positiveText = LanguageProvider.getText(this, R.string.soft_update_tip);
                break;
            default:
                break;
        }
        // The message and time parts each get the sub-title colour while updateInfo keeps the
        // default. For example, a 12-character message and an 18-character time line give spans
        // [0,12) and [12,30).
        SpannableString s = new SpannableString(message + updateTime + updateInfo);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sub_title_color)), 0, message.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sub_title_color)), message.length(), message.length() + updateTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog = new SystemAlertDialog.Builder(this)
                .setTitle(LanguageProvider.getText(this, R.string.update_details_title)).setMessage(s)
                .setCancelable(false).setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads downloadState at click time, which updateApp may have refreshed.
                        switch (downloadState) {
                            case 4:// 安装
                                installApp();
                                break;
                            case 3:// 暂停
                                updateApp();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();

        dialog.show();
        // The listener returns true for every key, so all keys are consumed and only back has an
        // effect: it dismisses and then exits or finishes.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (installAtOnce) {
                        exitApp();
                    } else {
                        myFinish();
                    }
                }
                return true;
            }
        });
        // Looks up the platform message view so that long update info can scroll inside the
        // dialog; if the view isn't found, scrolling is simply skipped.
        TextView textView = (TextView) dialog.getWindow().getDecorView()
                .findViewById(android.R.id.message);
        if (textView != null) {
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        NotificationManager nm = (NotificationManager) this
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The notification id here is the resource id R.string.frame_name.
        nm.cancel(R.string.frame_name);

        ActivityMethodUtil.createHideInputMethod(this);
    }

    public void showDownloadFailTip() {
        TheUtility.showDownloadTip(this, R.string.cant_connect);
    }

    /**
     * A null or empty patch result means no APK was produced, so the activity just finishes
     * without installing.
     */
    private void installApp() {
            String oldFilePath = DownloadService.getFinishedFilePath(selfBean);

            String apkPath = BsPatchAplication.bsPatch(getApplication(), oldFilePath, checkNum);
            if(StringUtil.isNullOrEmpty(apkPath)){
                myFinish();
                return;
            }
            // Uses the application context rather than this activity, which is about to finish or
            // exit.
            ResourceApplyUtil.installApplication(BaseApplication.getContext(), new File(apkPath));
            if (installAtOnce) {
                exitApp();
            } else {
                myFinish();
            }
    }

    /**
     * Re-queries the state because the download may have changed since the dialog was built. A
     * finished download goes straight to install; a paused one stops the background task, updates
     * the bean's button action and closes.
     */
    private void updateApp() {
        downloadState = DownloadService.getSelfDownloadState(this, soft_url, newVer, iconUrl,
                resType);
        switch (downloadState) {
            case 4:// 安装
                installApp();
                break;
            case 3:// 暂停
                DownloadService.stopBgTask();
                AppStateBusiness.setBtnAction(this, selfBean);
                myFinish();

                break;
            default:
                break;

        }
    }

    /**
     * Tells the download service the app is stopping before the process is torn down; System.exit
     * runs last, since nothing after it executes.
     */
    private void exitApp() {
        DownloadService.onAppStop(this, false);
        BaseApplication.stopProcess(this);
        System.exit(0);
    }

    public void myFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the destroyed
        // activity.
        if (dialog != null)
            if (dialog.isShowing())
                dialog.dismiss();
        super.onDestroy();
    }
}

/*
 * Singleton entry point for the user center SDK. The host calls onCreate from
 * Application.onCreate, which stores the application context and runs a one-time setup of UCRes
 * and the image loader. isLogined, getLoginEn and logOut then pass that stored context to
 * UCLoginManager, so they rely on onCreate having run first. onActivityResult repackages activity
 * results as an event on the default EventBus, configuration and user agent calls forward to
 * static managers, and the profile entry points toast a login prompt when nobody is logged in.
 */
package com.calridex.haoka.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.calridex.haoka.model.UCConfigManager;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.UserAgentManager;
import com.calridex.haoka.model.entity.IOnProfileSexSelected;
import com.calridex.haoka.model.entity.IProfileSexView;
import com.calridex.haoka.model.entity.IProfileUploadView;
import com.calridex.haoka.model.entity.UCConfigEn;
import com.calridex.haoka.model.entity.UCIResponse;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.model.event.UCOnActivityResultEvent;
import com.calridex.haoka.sdk.r.UCRes;
import org.greenrobot.eventbus.EventBus;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 用户中心SDK的入口类
 */
public class UCSdk {

    private final static String TAG = "UCSdk";
    /**
     * Null until onCreate runs; isLogined, getLoginEn and logOut hand it directly to
     * UCLoginManager.
     */
    private Context mAppContext;
    private static UCSdk mInstance;
    /**
     * Static guard so UCRes and ImageLoader are initialised at most once, even if onCreate is
     * called again.
     */
    private static boolean mHasInit = false;

    private UCSdk() {
    }

    private static void init(Context appContext) {
        if (!mHasInit) {
            Log.d(TAG, "init:1.0.0.170301/100170301");
            UCRes.init(appContext);
            // Builds the image loader's default configuration from the context passed in.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(appContext));
            // Set only after both initialisations return, so an exception in either leaves the
            // guard false and a later onCreate tries again.
            mHasInit = true;
        }
    }

    public static UCSdk getInstance() {
        // Created lazily on the first call; later calls return the same object.
        if (mInstance == null) {
            mInstance = new UCSdk();
        }
        return mInstance;
    }

    /**
     * 在Application的onCreate里调用该方法
     */
    public void onCreate(Context appContext) {
        // Keeps the application context derived from the argument, while init receives the
        // argument itself.
        mAppContext = appContext.getApplicationContext();
        init(appContext);
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestrory() {

    }

    /**
     * 在Activity.onActivityResult方法里回调该方法
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each call posts a fresh event object carrying the data, request code and result code
        // together.
        UCOnActivityResultEvent event = new UCOnActivityResultEvent();
        event.setData(data);
        event.setRequestCode(requestCode);
        event.setResultCode(resultCode);
        EventBus.getDefault().post(event);
    }

    /**
     * 配置宿主应用的相关信息，具体定义在UCConfigEn
     */
    public void setUCConfig(UCConfigEn configEn) {
        UCConfigManager.setUCConfig(configEn);
    }

    /**
     * 判断当前用户是否已经登录，如果登录成功，返回true，反之则返回false
     */
    public boolean isLogined() {
        // Before onCreate has run, the context passed here is null.
        return UCLoginManager.isLogined(mAppContext);
    }

    /**
     * 获取当前登录用户信息
     */
    public UCLoginEn getLoginEn() {
        return UCLoginManager.getLoginEn(mAppContext);
    }

    /**
     * 登出
     */
    public void logOut() {
        UCLoginManager.logOut(mAppContext);
    }

    public void login(Context appContext, UCIResponse callback) {
    }

    public void openUserCenter(Context activityContext) {
    }

    public void openPerfectUserInfo(Context activityContext) {
    }

    /**
     * 获取当前的UA
     */
    public String getUserAgent(Context appContext) {
        return UserAgentManager.getUserAgent(appContext);
    }

    /**
     * 配置UA
     */
    public void setUserAgent(String agent) {
        UserAgentManager.setUserAgent(agent);
    }

    public void openModifyNick(Context activityContext) {
    }

    public void openModifyPwd(Context activityContext) {
    }

    public void openBindPhone(Context activityContext) {
    }

    public void openAccountManage(Context activityContext) {
    }

    /**
     * 更换头像：未登录时提示需要登录
     */
    public void openProfileUpload(IProfileUploadView fraView) {
        // A null view is ignored silently, without a toast.
        if (fraView == null) {
            return;
        }
        // Uses the view's own application context for both the login check and the toast, not the
        // SDK's stored context.
        if (!UCLoginManager.isLogined(fraView.getAppContext())) {
            Toast.makeText(
                    fraView.getAppContext(),
                    UCRes.string.uc_nead_login_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * 修改性别：未登录时提示需要登录
     */
    public void openModifySex(IProfileSexView callback,
                              IOnProfileSexSelected sexSelected) {
        if (callback == null) {
            return;
        }
        // Uses the callback's activity context for both the login check and the toast.
        if (!UCLoginManager.isLogined(callback.getActivityContext())) {
            Toast.makeText(
                    callback.getActivityContext(),
                    UCRes.string.uc_nead_login_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }
    }

}

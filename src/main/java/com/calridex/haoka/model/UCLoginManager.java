/*
 * Keeps the logged-in user's session in a static UCLoginEn, cached in memory and stored in shared
 * preferences as DES-encoded JSON. setLoginEn and the update methods change the cache, set
 * mIsModdified and call saveToLocal; getLoginEn and isLogined reload from storage when the cache
 * is empty. logOut asks the server to log out, clears the cache and the stored session, and posts
 * a UCLogoutSuccessEvent. The last account name is stored under a separate key and remains after
 * logout.
 */
package com.calridex.haoka.model;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.haoka.model.entity.UCBaseJson;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.model.entity.UCLoginJson;
import com.calridex.haoka.model.event.UCLogoutSuccessEvent;
import com.calridex.haoka.util.SharedPreferencesUtils;
import org.greenrobot.eventbus.EventBus;
import com.dg.mobile.framework.net.httprequest.ApiCallback;
import com.dg.mobile.framework.utils.sercet.DesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;

public class UCLoginManager {
    private static String TAG = "UCLoginManager";
    private static final String LOGIN_DATA_KEY = "LOGIN_DATA_KEY";
    /**
     * Holds the plain account name, written alongside the session and never removed by clearLocal.
     */
    private static final String LOGIN_ACCOUNT_DATA_KEY = "LOGIN_ACCOUNT_DATA_KEY";
    private static final String DES_KEY = "DES_KEY_PLACEHOLDER";
    private static UCLoginEn mLoginEn;

    /**
     * Dirty flag read by saveToLocal: each change sets it before saving, and a successful write
     * clears it. It starts as true.
     */
    private static boolean mIsModdified = true;

    //--------------------------------------------------------------------------------
    //登录信息管理

    /**
     * 设置用户登录信息
     */
    public static void setLoginEn(Context context, UCLoginJson json) {
        // A null json leaves the current session unchanged.
        if (json == null) {
            return;
        }
        // A new object replaces the cache, so references returned earlier by getLoginEn keep their
        // old values.
        mLoginEn = new UCLoginEn();
        mLoginEn.setAccount(json.getAccount());
        mLoginEn.setLastLoginTime(json.getLastLoginTime());
        mLoginEn.setMobileNO(json.getMobileNO());
        mLoginEn.setToken(json.getToken());
        mLoginEn.setUid(json.getUid());
        mLoginEn.setUserName(json.getUserName());
        mLoginEn.setUserNick(json.getUserNick());
        mLoginEn.setUserPhoto(json.getUserPhoto());
        mLoginEn.setSex(json.getSex());
        mIsModdified = true;
        saveToLocal(context);
    }

    /**
     * 获取用户登录信息
     */
    public static UCLoginEn getLoginEn(Context context) {
        if (mLoginEn == null) {
            mLoginEn = getLocalData(context);
        }
        return mLoginEn;
    }

    /**
     * 是否已经登录
     */
    public static boolean isLogined(Context context) {
        if (mLoginEn == null) {
            mLoginEn = getLocalData(context);
        }
        boolean isLogined = false;
        // Requires both a positive uid and a non-empty token; for example, uid 0 with a token
        // counts as not logged in.
        if (mLoginEn != null && mLoginEn.getUid() > 0 && !TextUtils.isEmpty(mLoginEn.getToken())) {
            isLogined = true;
        }
        return isLogined;
    }

    /**
     * Reads only the in-memory cache, never storage, so it returns an empty string until
     * getLoginEn or isLogined has loaded the session. An empty nick falls back to the account
     * name.
     */
    public static String getDisplayName() {
        return mLoginEn != null ? (TextUtils.isEmpty(mLoginEn.getUserNick()) ? mLoginEn.getAccount() : mLoginEn.getUserNick()) : "";
    }

    /**
     * 获取登录Token，用于http请求的认证
     */
    public static String getBasicAuth(Context context) {
        // isLogined also loads mLoginEn, so the token read below is known to be non-empty.
        if (!isLogined(context)) {
            return "";
        }
        // The token is URL-encoded; for example, the token a+b/c gives TOKEN a%2Bb%2Fc.
        return "TOKEN " + URLEncoder.encode(mLoginEn.getToken());
    }

    /**
     * 注销登录
     */
    public static void logOut(Context context) {
        // The server call runs only when a session is already in memory. Its callbacks are empty
        // and exceptions are only printed, so the local session is cleared and the event posted
        // whatever the outcome.
        if (mLoginEn != null && context != null) {
            try {
                UCWebApiManager.newInstance(context.getApplicationContext())
                        .logout(mLoginEn.getUid(), new ApiCallback<UCBaseJson>() {
                            @Override
                            public void onFailed(Integer statusCode, String msg) {
                            }

                            @Override
                            public void onSuccess(UCBaseJson result) {

                            }
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        mLoginEn = null;
        clearLocal(context);
        EventBus.getDefault().post(new UCLogoutSuccessEvent());
    }

    /**
     * 保存到本地
     */
    private static void saveToLocal(Context context) {
        // Writes only when a session exists and has changed since the last save.
        if (mLoginEn != null && mIsModdified) {
            String loginData = new Gson().toJson(mLoginEn);
            String desLoginData = DesUtil.encode(loginData, DES_KEY);
            SharedPreferencesUtils.getInstance().putString(LOGIN_DATA_KEY, desLoginData);
            SharedPreferencesUtils.getInstance().putString(LOGIN_ACCOUNT_DATA_KEY, mLoginEn.getAccount());
            mIsModdified = false;
        }
    }

    /**
     * 加载本地的数据
     */
    private static UCLoginEn getLocalData(Context context) {
        UCLoginEn loginEn = null;
        String loginData = SharedPreferencesUtils.getInstance().getString(LOGIN_DATA_KEY, "");
        if (!TextUtils.isEmpty(loginData)) {
            loginData = DesUtil.decode(loginData, DES_KEY);
            loginEn = new Gson().fromJson(loginData, new TypeToken<UCLoginEn>() {
            }.getType());
        }
        return loginEn;
    }

    /**
     * 获取最后一次登录的账号，默认为空
     */
    public static String getLastLoginAccount(Context context) {
        return SharedPreferencesUtils.getInstance().getString(LOGIN_ACCOUNT_DATA_KEY, "");
    }

    /**
     * 清空本地数据
     */
    private static void clearLocal(Context context) {
        SharedPreferencesUtils.getInstance().remove(LOGIN_DATA_KEY);
    }

    //-----------------------------------------------------------------------------------
    //本地更新登录数据

    public static void updateNickName(Context context, String nickName) {
        // Like the other update methods, this does nothing when no session is cached, and it does
        // not reload from storage first.
        if (mLoginEn != null) {
            mLoginEn.setUserNick(nickName);
            mIsModdified = true;
            saveToLocal(context);
        }
    }

    public static void updateUserPhoto(Context context, String userPhoto) {
        if (mLoginEn != null) {
            mLoginEn.setUserPhoto(userPhoto);
            mIsModdified = true;
            saveToLocal(context);
        }
    }

    public static void updateProfile(Context context, String nickName, int sex) {
        if (mLoginEn != null) {
            mLoginEn.setUserNick(nickName);
            mLoginEn.setSex(sex);
            mIsModdified = true;
            saveToLocal(context);
        }
    }

    //-----------------------------------------------------------------------------------
    public static void updateMobileNO(Context context, String mobileNO) {
        if (mLoginEn != null) {
            mLoginEn.setMobileNO(mobileNO);
            mIsModdified = true;
            saveToLocal(context);
        }
    }

}

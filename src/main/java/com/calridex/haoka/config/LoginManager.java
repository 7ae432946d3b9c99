/*
 * Keeps the app's login state in one lazily created instance. Whether someone is logged in comes
 * from UCLoginManager, while user fields, role, member id and platform codes are written to and
 * read from SharedPreferencesUtils under Constant keys. Logout removes those keys and clears the
 * Https headers. init must run before isLogin, setLogout, clear or getUser, since they all use the
 * stored Context.
 */
package com.calridex.haoka.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.LoginEntity;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.model.entity.PlatformCodeJson;
import com.calridex.haoka.util.SharedPreferencesUtils;
import com.google.gson.Gson;

// 登录管理类
public class LoginManager {
    private static LoginManager instance;
    private LoginEntity user;
    private  String role;
    Context mContext;
    /**
     * Set by setUser and setNoLogin, but isLogin() does not read it; it asks UCLoginManager
     * instead.
     */
    private boolean isLogin = false;
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }



    public void init(Context mContext) {
       this.mContext = mContext;
    }

    public boolean isLogin() {
        return UCLoginManager.isLogined(mContext);
    }

    public void setLogout() {
        // Removes the account keys and role flags; the serialized USER entry and MemberId remain
        // until clear() is called.
        SharedPreferencesUtils.getInstance().remove(Constant.Uin);
        SharedPreferencesUtils.getInstance().remove(Constant.Account);
        SharedPreferencesUtils.getInstance().remove(Constant.Sign);
        SharedPreferencesUtils.getInstance().remove(Constant.ROLE);
        SharedPreferencesUtils.getInstance().remove(Constant.ISMER);
        UCLoginManager.logOut(mContext);
        role = null;
        // The next Https request refills the headers through refreshHeader.
        Https.removeHeader();
    }
    public void setLoginInfo( String username, String password,int isRole,int ismer){
        SharedPreferencesUtils.getInstance().putString(Constant.LOGIN_NUMBER, username);
        SharedPreferencesUtils.getInstance().putString(Constant.LOGIN_PASSWORD, password);
        SharedPreferencesUtils.getInstance().putInt(Constant.ROLE, isRole);
        SharedPreferencesUtils.getInstance().putInt(Constant.ISMER, ismer);
    }

    public void setUser(LoginEntity user) {
        // Sets the in-memory flag and caches the entity, which getUser returns for as long as its
        // uin matches the UC id.
        isLogin = true;
        this.user = user;
        Gson gson =new Gson();
        String json =gson.toJson(user);
        // user must be non-null; each field is saved under its own key alongside the full JSON
        // under USER.
        SharedPreferencesUtils.getInstance().putString(Constant.Uin,this.user.getUin());
        SharedPreferencesUtils.getInstance().putString(Constant.Sign,this.user.getSign());
        SharedPreferencesUtils.getInstance().putString(Constant.Account,this.user.getAccount());
        SharedPreferencesUtils.getInstance().putInt(Constant.ROLE,user.getLoginRole());
        SharedPreferencesUtils.getInstance().putString(Constant.USER,json);
    }
    public void clear(){
        // Edits the appData preferences file directly and commits synchronously.
        SharedPreferences sp = mContext.getSharedPreferences("appData", mContext.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(Constant.Uin);
        edit.remove(Constant.Sign);
        edit.remove(Constant.Account);
        edit.remove(Constant.ROLE);
        edit.remove(Constant.USER);
        edit.remove(Constant.MemberId);
        edit.commit();
    }
    public int getMemberId(){
         // Returns -1 when no member id has been stored.
         return   SharedPreferencesUtils.getInstance().getInt(Constant.MemberId, -1);
    }
    public void setMemberId(int MemberId){
        SharedPreferencesUtils.getInstance().putInt(Constant.MemberId,MemberId);
    }


    public void setPlatform(PlatformCodeJson code) {
        SharedPreferencesUtils.getInstance().putString(Constant.PlatformCode,code.getPlatformCode());
        SharedPreferencesUtils.getInstance().putString(Constant.QRCode,code.getQRCode());
        SharedPreferencesUtils.getInstance().putString(Constant.ProviderName,code.getProviderName());
        SharedPreferencesUtils.getInstance().putString(Constant.ShopUrl,code.getShopUrl());
    }
    public PlatformCodeJson getPlatform(){
            PlatformCodeJson code =new PlatformCodeJson();
        // A key that was never saved comes back as null in the returned object.
        String PlatformCode = SharedPreferencesUtils.getInstance().getString(Constant.PlatformCode,null);
        String QRCode = SharedPreferencesUtils.getInstance().getString(Constant.QRCode,null);
        String ProviderName = SharedPreferencesUtils.getInstance().getString(Constant.ProviderName,null);
        String ShopUrl = SharedPreferencesUtils.getInstance().getString(Constant.ShopUrl,null);
        code.setPlatformCode(PlatformCode);
        code.setProviderName(ProviderName);
        code.setQRCode(QRCode);
        code.setShopUrl(ShopUrl);
        return code;
    }

    public LoginEntity getUser() {
        if (!isLogin()) {
            return null;
        }
        UCLoginEn en = UCLoginManager.getLoginEn(mContext);
        // A cached user whose uin differs from the UC id, say 123 against 456, is rebuilt with
        // 456; a rebuilt entity gets only uin, account, nick name and sign.
        if (user == null || !user.getUin().equals(String.valueOf(en.getUid()))) {
            user = new LoginEntity();
            user.setUin(String.valueOf(en.getUid()));
            user.setAccount(en.getAccount());
            user.setNickName(en.getUserNick());
            user.setSign(en.getToken());
        }
        return user;
    }
    public void setNoLogin() {
        isLogin = false;
        this.user = null;
    }

    public boolean isWorker() {//工作人员
        // A null or empty role counts as a worker.
        if(TextUtils.isEmpty(role)) {
            return true;
        }
        return "worker".equals(role);
    }


}

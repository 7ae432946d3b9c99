/*
 * Sets up the application when the process starts. onCreate loads preferences and login state,
 * runs the base class, builds one OkHttpClient that both HTTP helpers share, then gives the UC SDK
 * its config before calling its onCreate. createHttpClient adds a redirecting interceptor only
 * when the server text parses as a URL. getCurrUserId and createUserAgent answer the base class
 * from the stored login and from UserAgentManager.
 */
package com.calridex.haoka;

import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.UCWebApiConfig;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.UserAgentManager;
import com.calridex.haoka.model.entity.UCConfigEn;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.sdk.UCSdk;
import com.calridex.haoka.util.SharedPreferencesUtils;
import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.net.httprequest.HttpNet;
import com.dg.mobile.framework.utils.device.IUserAgent;
import com.hss01248.dialog.StyledDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 应用入口：初始化偏好设置、网络客户端和 UC SDK。
 * 系统属性 haoka.server（如 http://127.0.0.1:8080）设置时，所有请求都发往该服务器。
 */
public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Both stores are initialised before super.onCreate, so they are ready before the base
        // class starts its own setup.
        SharedPreferencesUtils.init(this);
        LoginManager.getInstance().init(this);
        super.onCreate();
        // System.getProperty returns null when haoka.server is unset, which yields a client with
        // no redirection.
        OkHttpClient client = createHttpClient(System.getProperty("haoka.server"));
        OkHttpUtils.initClient(client);
        // OkHttpUtils and HttpNet get the same instance, so the timeouts and the interceptor apply
        // to requests from either helper.
        HttpNet.setOkHttpClient(client);
        StyledDialog.init(this);
        UCConfigEn config = new UCConfigEn();
        // The config is set on the SDK before its onCreate runs below.
        config.setApiBaseUrl(UCWebApiConfig.BASE_URL);
        UCSdk.getInstance().setUCConfig(config);
        UCSdk.getInstance().onCreate(this);
    }

    private static OkHttpClient createHttpClient(String server) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS);
        // HttpUrl.parse returns null for text it cannot read as an http or https URL, so a
        // malformed value leaves every request unchanged.
        final HttpUrl target = server == null ? null : HttpUrl.parse(server);
        if (target != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(target.scheme())
                            .host(target.host()).port(target.port()).build()).build()));
        }
        return builder.build();
    }

    @Override
    public String getCurrUserId() {
        UCLoginEn login = UCLoginManager.getLoginEn(this);
        // With no stored login the id is "" rather than null.
        return login == null ? "" : String.valueOf(login.getUid());
    }

    @Override
    public IUserAgent createUserAgent() {
        // The lambda reads the agent from UserAgentManager each time it is called, not once here.
        return () -> UserAgentManager.getUserAgent(this);
    }
}

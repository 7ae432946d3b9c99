/*
 * Sends HTTP requests through OkHttpUtils for the rest of the app. Every method except noHeadget
 * first calls refreshHeader, which rebuilds User-Agent and Authorization in one shared static map.
 * The request then carries those headers, is tagged with the caller's Context, and hands the reply
 * to a NetCallback, which parses it. The post overloads differ only in body: JSON text, a form of
 * string fields, one or more file parts named file, or a mix of fields and a file.
 */
package com.calridex.haoka.config;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.model.UserAgentManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class Https {

    /**
     * 全局唯一的 client 对象
     */
    private static OkHttpClient mOkHttpClient;
    static {
        //create OkHttpClient:
        mOkHttpClient = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).writeTimeout(
                20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    }

    /**
     * Shared by all requests; refreshHeader overwrites both entries each time, and removeHeader
     * empties it only until the next request refills it.
     */
    private static Map<String, String> headers = new HashMap<String, String>();

    private static String mUserAgent; // 请求httpheader 中的User-Agent 信息
    private static String mToken; // 请求httpheader 中认证token

    public static void refreshHeader(Context context) {
        // 设置 http header 头的  UA
        mUserAgent = UserAgentManager.getUserAgent(context);
        // With no basic auth stored, Authorization is still sent with an empty value; otherwise it
        // is TOKEN followed by the stored value.
        if (!TextUtils.isEmpty(UserAgentManager.getBasicAuth())) {
            mToken = "TOKEN " + UserAgentManager.getBasicAuth();
        } else {
            mToken = "";
        }
        headers.put("User-Agent", mUserAgent);
        headers.put("Authorization", mToken);
    }

    public static void removeHeader() {
        headers.clear();
    }

    public static <T> void get(Context context, String url, NetCallback<T> callback) {
        // Refreshing on every request makes a token saved after login apply to the very next call.
        refreshHeader(context);
        OkHttpUtils.get().url(url).headers(headers).tag(context).build().execute(callback);
    }

    public static <T> void post(Context context, String url, JSONObject params, NetCallback<T> callback) {
        refreshHeader(context);
        OkHttpUtils.postString().url(url).headers(headers).tag(context)
                .content(params.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);

    }

    /**
     * Takes no parameters; the body is always the two characters {}.
     */
    public static <T> void post(Context context, String url, NetCallback<T> callback) {
        refreshHeader(context);
        OkHttpUtils.postString().url(url).headers(headers).tag(context)
                .content(new JSONObject().toString())
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")).build().execute(callback);

    }

    public static <T> void post(Context context, String url, Map<String, String> params, NetCallback<T> callback) {
        refreshHeader(context);
        PostFormBuilder builder = OkHttpUtils.post().url(url).headers(headers).tag(context);
        // A null map sends a form with no fields.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        builder.build().execute(callback);
    }

    public static <T> void post(Context context, String url, Map<String, String> params, File file, NetCallback<T> callback) {
        refreshHeader(context);
        // The file must be non-null, since its name is read here; it goes in a part named file.
        PostFormBuilder builder = OkHttpUtils.post().addFile("file", file.getName(), file).url(url).headers(headers).tag(context);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        builder.build().execute(callback);
    }

    public static <T> void post(Context context, String url, List<String> ImageFiles, NetCallback<T> callback) {
        refreshHeader(context);
        PostFormBuilder builder = OkHttpUtils.post().url(url).headers(headers).tag(context);
        // Each path becomes its own part, all named file; an empty list posts a form with no
        // parts.
        for (int i = 0; i < ImageFiles.size(); i++) {
            File image = new File(ImageFiles.get(i));
            builder.addFile("file", image.getName(), image);
        }
        builder.build().execute(callback);
    }

    public static <T> void post(Context context, String url, File file, NetCallback<T> callback) {
        refreshHeader(context);
        OkHttpUtils.post().addFile("file", file.getName(), file).url(url).headers(headers).tag(context).build().execute(callback);
    }

    public static <T> void post(Context context, String url, String str, NetCallback<T> callback) {
        refreshHeader(context);
        OkHttpUtils.postString().url(url).headers(headers).tag(context).content(str)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
    }

    public static <T> void put(Context context, String url, String params, NetCallback<T> callback) {
        refreshHeader(context);
        // The string is sent as the raw body with media type application/json and no charset.
        OkHttpUtils.put().url(url).headers(headers).tag(context).requestBody(
                RequestBody.create(MediaType.parse("application/json"), params)).build().execute(callback);
    }

    /**
     * 获取全局唯一的 client 对象，可能需要自定义某些参数时可使用
     */
    public static OkHttpClient getClient() {
        return mOkHttpClient;
    }

    /**不需要header 信息的请求*/
    public static <T> void noHeadget(Context context, String url, NetCallback<T> callback) {
        // Skips refreshHeader, so no User-Agent or Authorization header is added.
        OkHttpUtils.get().url(url).tag(context). build().execute(callback);
    }


}

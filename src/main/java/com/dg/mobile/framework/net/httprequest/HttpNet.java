package com.dg.mobile.framework.net.httprequest;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP requests over one shared OkHttpClient. Each request carries the User-Agent and, when set,
 * the Authorization header of the instance. A url that does not start with http:// or https://
 * is taken relative to the instance's base url. The asynchronous forms call back on OkHttp's
 * worker thread.
 */
public class HttpNet {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static OkHttpClient mClient;

    private final String mUserAgent;
    private final String mAuth;
    private final String mBaseUrl;

    private HttpNet(String userAgent, String auth, String baseUrl) {
        mUserAgent = userAgent;
        mAuth = auth;
        mBaseUrl = baseUrl;
    }

    /**
     * Replaces the client that all requests go through.
     */
    public static synchronized void setOkHttpClient(OkHttpClient client) {
        mClient = client;
    }

    private static synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    /**
     * @param userAgent sent as User-Agent
     * @param auth      sent as Authorization when not empty
     */
    public static HttpNet getInstance(Context context, String userAgent, String auth) {
        return new HttpNet(userAgent, auth, null);
    }

    /**
     * @param baseUrlOrUserAgent a base url (starting with http:// or https://) for relative
     *                           request urls, otherwise the User-Agent
     */
    public static HttpNet getInstance(Context context, String baseUrlOrUserAgent) {
        if (isAbsolute(baseUrlOrUserAgent)) {
            return new HttpNet(null, null, baseUrlOrUserAgent);
        }
        return new HttpNet(baseUrlOrUserAgent, null, null);
    }

    /**
     * GET with the params as query string; the callback gets the response.
     */
    public void get(String url, Map<String, String> params, Callback callback) {
        getClient().newCall(newRequest(url, params).build()).enqueue(callback);
    }

    /**
     * Blocking GET: the body of a 2xx reply, otherwise null.
     */
    public String get(String url, Map<String, String> params) throws IOException {
        Response response = getClient().newCall(newRequest(url, params).build()).execute();
        try {
            return response.isSuccessful() ? response.body().string() : null;
        } finally {
            response.close();
        }
    }

    /**
     * POST of a form-encoded body ("a=1&b=2").
     */
    public void post(String url, String body, Callback callback) {
        Request request = newRequest(url, null).post(RequestBody.create(FORM, body == null ? "" : body)).build();
        getClient().newCall(request).enqueue(callback);
    }

    /**
     * Multipart POST of the params as form fields and the file as part "file".
     */
    public void uploadImage(String url, Map<String, String> params, File file, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        Request request = newRequest(url, null).post(body.build()).build();
        getClient().newCall(request).enqueue(callback);
    }

    private Request.Builder newRequest(String url, Map<String, String> params) {
        String fullUrl = isAbsolute(url) || mBaseUrl == null ? url : mBaseUrl + url;
        HttpUrl httpUrl = HttpUrl.get(fullUrl);
        if (params != null && !params.isEmpty()) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = builder.build();
        }
        Request.Builder request = new Request.Builder().url(httpUrl);
        if (!TextUtils.isEmpty(mUserAgent)) {
            request.header("User-Agent", mUserAgent);
        }
        if (!TextUtils.isEmpty(mAuth)) {
            request.header("Authorization", mAuth);
        }
        return request;
    }

    private static boolean isAbsolute(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}

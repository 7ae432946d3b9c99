/*
 * Turns each HTTP reply into a typed Response by reading a JSON envelope of status, descript,
 * data, total_count and showFileUrl, and converting data into the type argument that the
 * constructor captured from the subclass's generic superclass. A status of 1 reaches onSuccess
 * through onResponse. Any other status is wrapped as a Response<String> and posted to the Handler
 * field, which calls onFailed on the thread that built the callback; parseNetworkResponse then
 * returns null, so onResponse skips onSuccess. A request error shows the check-network toast.
 */
package com.calridex.haoka.callback;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.calridex.haoka.AppApplication;
import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.JSONUtil;
import com.google.gson.internal.$Gson$Types;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetCallback<T> extends Callback<Response<T>> {
    public Type mtype;

    public NetCallback() {
        // Needs a subclass with a concrete type argument, such as new NetCallback<Shop>(){}; a raw
        // subclass makes this constructor throw.
        mtype = getSuperclassTypeParameter(getClass());
    }

    @Override
    public Response<T> parseNetworkResponse(okhttp3.Response response, int arg1)
            throws Exception {
        try {

            String responseMsg = response.body().string();
            JSONObject object = new JSONObject(responseMsg);
            int status = object.getInt("status");
            String descript = object.getString("descript");
            // A missing data, total_count or showFileUrl becomes an empty string or 0 instead of
            // failing the parse.
            String data = object.optString("data");
            int total_count = object.optInt("total_count");
            String showFileUrl = object.optString("showFileUrl");
            if (status == 1) {
                // 正常返回结果
                T result;
                try {
                    result = JSONUtil.jsonToBean(data, mtype);
                    return new Response<T>(status, descript,
                            result, total_count, showFileUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A data field that can't be converted still counts as success: onSuccess gets
                    // a Response whose data is null.
                    return new Response<T>(status, descript,
                            null, total_count, showFileUrl);

                }
            }else {
                Message msg =handler.obtainMessage();
                msg.obj=new Response<String>(status, descript,
                        data, total_count, showFileUrl);
                handler.sendMessage(msg);
            }

        } catch (JSONException e) {

            e.printStackTrace();
            throw e;
        }

        // Reached only on the non-1 status path; the null makes onResponse skip onSuccess.
        return null;
    }

    @Override
    public void onResponse(Response<T> response, int id) {
        if (response != null) {
            onSuccess(response);
        }
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread constructing
     * this callback, and that thread must have one.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Response<String> response= (Response<String>) msg.obj;
            Log.e("handler",""+response.getData());
            onFailed(response);
        }
    };
    public void onFailed(Response<String> response) {
        Log.e("onFailed",""+response.getStateMsg());
    }


    @Override
    public void onError(Call arg0, Exception e, int arg2) {
        e.printStackTrace();
        Toast.makeText(AppApplication.getContext(), AppApplication.getContext().getString(R.string.checknet), Toast.LENGTH_SHORT).show();
    }

    public abstract void onSuccess(Response<T> response);

    private Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // For new NetCallback<List<Shop>>(){} the superclass is NetCallback<List<Shop>>, so
        // argument 0 is List<Shop>, canonicalized before JSONUtil converts data with it.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
}

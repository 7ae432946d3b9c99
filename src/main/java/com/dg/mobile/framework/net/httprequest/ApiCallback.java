package com.dg.mobile.framework.net.httprequest;

/**
 * Result of one API call: onSuccess with the parsed reply, or onFailed with the HTTP status
 * (0 when no reply arrived) and a message.
 */
public interface ApiCallback<T> {

    void onSuccess(T result);

    void onFailed(Integer statusCode, String msg);
}

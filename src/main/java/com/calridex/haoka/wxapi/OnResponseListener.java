package com.calridex.haoka.wxapi;

/**
 * Outcome of a WeChat share started through WXShare.
 */
public interface OnResponseListener {

    void onSuccess();

    void onCancel();

    void onFail(String message);
}

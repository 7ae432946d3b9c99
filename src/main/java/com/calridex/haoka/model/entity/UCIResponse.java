package com.calridex.haoka.model.entity;

/**
 * UC请求结果
 *
 *
 */
public interface UCIResponse {

	/**
	 * 请求成功回调
	 * @param json
	 */
	void onSuccess(Object json);

	/**
	 * 请求失败回调
	 * @param errorCode 错误码
	 * @param resultStr 返回结果
	 */
	void onFailed(int errorCode, String resultStr);

	/**
	 * 请求取消回调
	 */
	void onCancel();
}

package com.calridex.haoka.model.entity;

/*
 * Result code
 *
 */
public final class UCResultCode {
	/**返回结果正常 **/
	public static final int RESULT_OK = 0;
	/**解析结果失败 **/
	public static final int RESULT_PARSE_ERROR = -2;
	/**网络异常 **/
	public static final int RESULT_NET_ERROR = -1;
	
	/**登录成功 **/
	public static final int LOGIN_SUCCESS = 0;
	/**登录取消 **/
	public static final int LOGIN_CANCEL = -20;
	/**登录失败 **/
	public static final int LOGIN_FAILD = -21;
	
	/**支付成功 **/
	public static final int PAY_SUCCESS = 0;	
	/**支付取消 **/
	public static final int PAY_CANCEL = -30;
	/**支付失败 **/
	public static final int PAY_FAILD = -31;
	/**提交订单 **/
	public static final int PAY_SUBMIT_ORDER = -32;	
}

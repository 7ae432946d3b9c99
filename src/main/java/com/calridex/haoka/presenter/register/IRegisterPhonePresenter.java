package com.calridex.haoka.presenter.register;

/**
 * 注册页面
 */
public interface IRegisterPhonePresenter {
	/**
	 * 发送短信验证码
	 */
	void sendSmsCode();
	
	/**
	 * 注册
	 */
	void register();
	
	/**
	 * 打开用户协议页面
	 */
	void openAgreement();
	
	/**
	 * 销毁发送timer
	 */
	void destroySendTimer();
}

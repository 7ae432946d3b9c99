/*
 * Defines the integer message codes that user-center models post through a Handler to report
 * results. Each feature owns a block of hundreds. Success codes take even values, and each failure
 * code is its success code plus one. All values are distinct, so one switch on the message code
 * can dispatch every case.
 */
package com.calridex.haoka.config;

/**
 * Handler 发送的 message code
 */
public final class UCHandlerMsgCode {

  // 登录Model code
  public static final int MSG_LOGIN_SUCCESS = 100;
  public static final int MSG_LOGIN_FAILED = 101;

  // 注册Model code
  public static final int MSG_REGISTER_PHONE_SUCCESS = 200;
  public static final int MSG_REGISTER_PHONE_FAILED = 201;
  /**
   * Sending the registration SMS reuses the 200 block but starts at 202, after the
   * phone-registration pair.
   */
  public static final int MSG_REGISTER_SEND_SMSCODE_SUCCESS = 202;
  public static final int MSG_REGISTER_SEND_SMSCODE_FAILED = 203;

  // 快捷登录
  public static final int MSG_LOGIN_BY_CODE_SUCCESS = 300;
  public static final int MSG_LOGIN_BY_CODE_FAILED = 301;
  public static final int MSG_LOGIN_SEND_SMSCODE_SUCCESS = 302;
  public static final int MSG_LOGIN_SEND_SMSCODE_FAILED = 303;

  // 用户中心页登录消息
  public static final int MSG_USER_CENTER_LOGIN_SUCCESS = 500;
  public static final int MSG_USER_CENTER_LOGIN_FAILED = 501;

  //忘记密码
  public static final int MSG_FORGOT_SEND_SMSCODE_SUCCESS = 400;
  public static final int MSG_FORGOT_SEND_SMSCODE_FAILED = 401;
  public static final int MSG_FORGOT_MODIFY_PWD_SUCCESS = 402;
  public static final int MSG_FORGOT_MODIFY_PWD_FAILED = 403;

  //第三方登录消息
  public static final int MSG_THIRD_LOGIN_SUCCESS = 600;
  public static final int MSG_THIRD_LOGIN_FAILED = 601;

  //修改昵称消息
  public static final int MSG_SAVE_NICK_SUCCESS = 700;
  public static final int MSG_SAVE_NICK_FAILED = 701;

  //上传Icon 修改Profile
  public static final int MSG_UPLOAD_IMG_SUCCESS = 900;
  public static final int MSG_UPLOAD_IMG_FAILED = 901;
  public static final int MSG_SAVE_PROFILE_ICON_SUCCESS = 902;
  public static final int MSG_SAVE_PROFILE_ICON_FAILED = 903;
  public static final int MSG_SAVE_PROFILE_SUCCESS = 904;
  public static final int MSG_SAVE_PROFILE_FAILED = 905;

  //显示/隐藏Loading消息
  public static final int MSG_SHOW_LOADING = 9001;
  /**
   * The loading pair uses 9001 and 9002, which lie above every feature block, so show and hide
   * messages never collide with a result code.
   */
  public static final int MSG_HIDE_LOADING = 9002;

  //修改密码消息
  public static final int MSG_MODIFY_PWD_SUCCESS = 800;
  /**
   * Password change takes the 800 block even though it is declared last. Declaration order has no
   * effect on the values.
   */
  public static final int MSG_MODIFY_PWD_FAILED = 801;
}

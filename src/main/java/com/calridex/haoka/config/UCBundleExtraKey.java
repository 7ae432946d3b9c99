/*
 * Holds the Bundle extra keys for the forgot-password flow. Each key's value equals its own name,
 * so the keys stay distinct as long as the names do.
 */
package com.calridex.haoka.config;

/**
 * Bundle传输的关键字Key值
 */
public final class UCBundleExtraKey {
  // 忘记密码
  public static final String EXTRA_FORGOT_MOBILE_NO = "EXTRA_FORGOT_MOBILE_NO";
  public static final String EXTRA_FORGOT_CHECK_SUM = "EXTRA_FORGOT_CHECK_SUM";
  public static final String EXTRA_FORGOT_SMS_CODE = "EXTRA_FORGOT_SMS_CODE";
  public static final String EXTRA_FORGOT_SEND_TIME = "EXTRA_FORGOT_SEND_TIME";

}

/*
 * Numbers the third-party login platforms and maps each number to its lowercase platform name.
 */
package com.calridex.haoka.config;

/**
 * 第三方登录的平台标示
 */
public final class UCThirdPlatformCode {

  public static final int WB = 1;
  public static final int WX = 2;
  public static final int QQ = 3;

  public static String toString(int tpc) {
    switch (tpc) {
      case WB:
        return "sina";
      case WX:
        return "wechat";
      case QQ:
        return "qq";
    }
    // Any other code, including 0, yields an empty string rather than an exception.
    return "";
  }
}

/*
 * Integer codes for the purpose of an SMS verification request.
 */
package com.calridex.haoka.config;

/**
 * 发短信的类型定义
 */
public class UCSendSmsType {
  public static final int REGISTER = 0;
  public static final int MODIFY_PWD = 1;
  public static final int BIND_PHONE = 2;
}

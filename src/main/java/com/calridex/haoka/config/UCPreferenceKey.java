/*
 * Names the preference keys under which login data and login account data are stored.
 */
package com.calridex.haoka.config;

/**
 * 存取Preference 数据的关键字key值
 */
public class UCPreferenceKey {

  // 用户方面
  public static final String LOGIN_DATA_KEY = "LOGIN_DATA_KEY";

  public static final String LOGIN_ACCOUNT_DATA_KEY = "LOGIN_ACCOUNT_DATA_KEY";
}

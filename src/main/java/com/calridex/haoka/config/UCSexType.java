/*
 * Integer sex codes: SERECT, MALE and FEMALE take 0, 1 and 2.
 */
package com.calridex.haoka.config;

public class UCSexType {

  public static final int SERECT = 0;
  public static final int MALE = 1;

  public static final int FEMALE = 2;
}

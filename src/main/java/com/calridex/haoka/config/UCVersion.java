/*
 * VERSION_CODE joins the numeric parts of VERSION_NAME, so 1.0.0.170301 becomes 100170301.
 */
package com.calridex.haoka.config;

/**
 * Application Version
 */
public final class UCVersion {
  public static final String VERSION_NAME = "1.0.0.170301";
  public static final long VERSION_CODE = 100170301;
}

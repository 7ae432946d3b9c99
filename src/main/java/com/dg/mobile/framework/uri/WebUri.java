/*
 * Declares an empty public class with no fields or methods.
 */
package com.dg.mobile.framework.uri;

public class WebUri {
}

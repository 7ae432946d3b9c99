package com.dg.mobile.framework.ui.webview;

/**
 * Java代码提供给JavaScript调用的接口声明类。
 */
public interface JavaScriptIFC {

}

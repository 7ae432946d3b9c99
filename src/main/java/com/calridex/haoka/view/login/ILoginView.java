/*
 * View contract for login: the entered number and password, loading display, closing, and the two
 * contexts.
 */
package com.calridex.haoka.view.login;

import android.content.Context;

public interface ILoginView {

  void close();

  Context getActivityContext();

  Context getAppContext();

  String getMobileNO();

  String getPwd();

  void hideLoading();

  void showLoading();
}

/*
 * Splash screen: it shows the launch layout with a white status bar, waits one second, then checks
 * location permissions. If coarse and fine location are both granted, it opens the home page and
 * finishes. Otherwise it requests them, and a grant reported back through EasyPermissions leads to
 * the same home page.
 */
package com.calridex.haoka.view.launch;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.presenter.launch.LauchPresenter;
import com.calridex.haoka.util.SharedPreferencesUtils;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.homepage.HomePageActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LaunchActivity extends BasePresenterActivity<LauchPresenter>
    implements ILaunchView, EasyPermissions.PermissionCallbacks {

  private ProgressDialog mDialog;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    StatusBarUtil.setColorNoTranslucent(this, mContext.getResources().getColor(R.color.white));
    // new Handler() binds to the main looper here because onCreate runs on the UI thread, so jump
    // also runs there.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        jump();
      }
    }, 1000);
  }

  private void jump() {
    String[] permissions = {
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    };
    if (EasyPermissions.hasPermissions(mContext, permissions)) {
      if (SharedPreferencesUtils.getInstance().getBoolean(Constant.IS_GUIDED, false)) {
        getLogin();
      } else {
        getLogin();
      }
    } else {
      // Request code 1 is passed back to onPermissionsGranted and onPermissionsDenied.
      EasyPermissions.requestPermissions(this, "需要开启定位权限", 1, permissions);
    }

    mDialog = new ProgressDialog(this);
  }

  @Override public LauchPresenter initPresenter() {
    return new LauchPresenter(this);
  }

  @Override protected void initView() {
    setContentView(R.layout.activity_launch);
  }

  @Override protected void initData(int type) {

  }

  @Override protected void bindEvent() {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Forwarding the result to EasyPermissions is what makes it call onPermissionsGranted or
    // onPermissionsDenied on this activity.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  private void getLogin() {
    // Finishing removes the splash screen from the back stack, so Back from the home page does not
    // return here.
    HomePageActivity.launch(mContext, Constant.lanuch);
    finish();
  }

  @Override public void onPermissionsGranted(int requestCode, List<String> perms) {
    if (SharedPreferencesUtils.getInstance().getBoolean(Constant.IS_GUIDED, false)) {
      getLogin();
    } else {
      getLogin();
    }
  }

  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {

  }
}

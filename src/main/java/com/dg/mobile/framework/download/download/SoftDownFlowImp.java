/*
 * Implements the AbstractFlowImp checks for downloading an app resource: whether it is already
 * installed, already downloaded, already queued, or being installed. Most checks also act when
 * they succeed: they show a dialog, start an install, or show a toast. The bean and context come
 * from the base class.
 */
package com.dg.mobile.framework.download.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.util.ResourceApplyUtil;
import com.dg.mobile.framework.language.LanguageProvider;
import com.dg.mobile.framework.ui.ToastUtil;

public class SoftDownFlowImp extends AbstractFlowImp {

	public SoftDownFlowImp(Context ctx, ResourceBean bean) {
		super(ctx, bean);
	}

	@Override
	public boolean hasInstalled() {
		// Compares both the package name and the version code. When they match, the user is
		// offered a run-or-cancel dialog.
		boolean hasInstalled = ResourceApplyUtil.hasInstalled(mCtx, this.mBean.packageName, mBean.versionCode);
		if (hasInstalled) {
			showFileHasInstalledDialog(mCtx, this.mBean.name);
		}
		return hasInstalled;
	}

	@Override
	public boolean isExistFile() {
		// serachFile fills mFile as a side effect. A found file is installed at once, silently or
		// not as the bean's slienceInstall flag says.
		mFile = serachFile();
		boolean isExistFile = mFile != null;
		if (isExistFile) {
			ResourceApplyUtil.installApplication(mCtx, mFile, mBean.slienceInstall);
		}
		return isExistFile;
	}

	@Override
	public boolean isDownLoading() {
		boolean isDown = false;
		// A queued task is looked up by resId, and finding one shows the "in the queue" toast.
		DownloadTask task = DownloadService.findTask(mBean.resId);
		isDown = task != null;
		if(isDown){
			showTip(6);
		}
		return isDown;
	}

	@Override
	public boolean isInstalling() {
		boolean isInstalling = false;
		// The install queue is keyed by identifier rather than package name, and this check shows
		// nothing to the user.
		isInstalling = (ResourceApplyUtil.installWithRootQueue.containsKey(mBean.identifier));
		return isInstalling;
	}

	/**
	 * 已经安装弹窗，提供运行和取消按钮
	 * 
	 * @param ctx
	 * @param apkName
	 */
	public void showFileHasInstalledDialog(final Context ctx, String apkName) {
		// The "already installed" text is formatted with the app name.
		final String fileNameMsg = String.format(LanguageProvider.getText(ctx,R.string.download_install_title_tip), apkName);
		final AlertDialog.Builder ab = new AlertDialog.Builder(ctx).setTitle(
				LanguageProvider.getText(ctx, R.string.stop_status_manual)).setMessage(
						fileNameMsg).setPositiveButton(LanguageProvider.getText(ctx, R.string.state_run),
								new DialogInterface.OnClickListener() {
						
									public void onClick(DialogInterface dialog, int which) {
										// The Run button starts the installed package by name.
										ResourceApplyUtil.runApplication(ctx, mBean.packageName);
										dialog.dismiss();
									}
								}).setNegativeButton(LanguageProvider.getText(ctx, R.string.common_cancel),
										new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		final AlertDialog mAlertDialog = ab.create();
		android.view.Window window = mAlertDialog.getWindow();
		// A system-alert window lets the dialog appear even when mCtx is not an Activity. This
		// window type needs the SYSTEM_ALERT_WINDOW permission.
		window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		mAlertDialog.show();
	}

	@Override 
	public void showTip(int type) {
		// Only codes 2, 4, 5, 6 and 7 show a toast; other codes do nothing.
		switch (type) {
		case 6:
			ToastUtil.showLongToast(mCtx, R.string.common_in_the_queue);
			break;
		case 7:
			ToastUtil.showLongToast(mCtx, R.string.state_no_space_error);
			break;
		case 4:
			ToastUtil.showLongToast(mCtx, R.string.wifi_no_start_tip);
			break;
		case 2:
			ToastUtil.showLongToast(mCtx, R.string.common_file_is_exist);
			break;
		case 5:
			ToastUtil.showLongToast(mCtx, R.string.common_card_no_exist);
			break;
		default:
			break;
		}
	}
}

/*
 * Works out, caches and acts on an int state code for a downloadable app's button. getBtnState
 * combines several inputs into one code: the root-install queue, any DownloadService task, a found
 * local file, installed package info and the InstalledAppUpdate map. It stores the code on the
 * resource and in a static map keyed by identifier, which a static listener prunes on system
 * events. setText renders a code as label, colour, padding and enabled state, and
 * setBtnActionByState turns it into a download, stop, resume, install, update or run call before
 * recomputing it. getAppStateLabel gives plain labels, and openNativeUrl launches activities from
 * native-scheme URLs.
 */
package com.dg.mobile.framework.download.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.download.bean.InstalledAppBean;
import com.dg.mobile.framework.download.bean.ItemType;
import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.event.SystemEvent;
import com.dg.mobile.framework.download.util.ResourceApplyUtil;
import com.dg.mobile.framework.download.util.ResourceUtility;
import com.dg.mobile.framework.language.LanguageProvider;
import com.dg.mobile.framework.ui.ToastUtil;
import com.dg.mobile.framework.ui.widget.progress.ProgressButtonText;
import com.dg.mobile.framework.utils.file.FileUtil;
import com.dg.mobile.framework.utils.string.StringUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AppStateBusiness {
	
	private static final String TAG = "AppStateBusiness";
	
	/**
	 * 升级按钮颜色
	 */
	public static final int SMART_UPGRADE_COLOR = 0xFF008000;
	
	/**
	 * Text colour for the disabled states 11, 13 and 17 in setText.
	 */
	private static final int GRAY_COLOR = 0xFF999999;

	/**
	 * Integer.MAX_VALUE as text, "2147483647"; a resource with this resId and a found file gets
	 * state 18, which setBtnActionByState leaves without action.
	 */
	public static final String APPID_SELF_RESID = String.valueOf(Integer.MAX_VALUE);
	
	/**
	 * Last state computed by getBtnState per resource.identifier. It is overwritten on every
	 * getBtnState call and read by getBtnStateFromCache, so a hit returns a code without touching
	 * files, packages or tasks.
	 */
	private static Map<String, Integer> mStateCache = new HashMap<String, Integer>();

	// SystemEvent holds listeners weakly; this keeps the cache listener alive
	private static SystemEvent.PreEventListener mCacheListener;
	
	static{
		// invalidate cached button states on install (1), uninstall (2) and app change (4) events
		SystemEvent.PreEventListener lis = new SystemEvent.PreEventListener() {
			
			@Override
			public void onPreEvent(int type, SystemEvent.EventTypeData data) {
				Log.d(TAG, "update eventType=" + type);
				String packageName = null;
				boolean multiple = false;
				// Each cast expects SystemEvent to deliver the data subclass that matches the
				// event type the listener was registered for.
				switch(type){
				case 1:
					packageName = ((SystemEvent.EventTypeInstallData)data).packageName;
					break;
				case 2:
					packageName = ((SystemEvent.EventTypeUninstallData)data).packageName;
					break;	
				case 4:
					SystemEvent.EventTypeAppChangeData appChangeData = (SystemEvent.EventTypeAppChangeData)data;
					multiple =appChangeData.multiple;
					packageName =appChangeData.packageName;
				}
				if(type ==1
						|| type ==2
						|| type ==4
						){
					// Type 4 with multiple set drops every entry; otherwise only the entry keyed
					// by the package name goes, which matches because getBtnState keys the map by
					// the same identifier it looks up as a package.
					if(multiple){
					  AppStateBusiness.clearCache();		
					}else{
					  AppStateBusiness.removeCache(packageName);
					}
				}
				
			}
		}; 
		 mCacheListener = lis;
		 // Registration happens once, when the class is first loaded, so invalidation is active
		 // from the first use of any member.
		 SystemEvent.addPreListener(1, lis);
		 SystemEvent.addPreListener(2, lis);
		 SystemEvent.addPreListener(4, lis);
	}
	
	public static void clearCache(){
		mStateCache.clear();
	}
	
	/**
	 * The next getBtnState for this identifier recomputes and re-stores the state.
	 */
	public static void removeCache(String identifier){
		mStateCache.remove(identifier);
	}
	
	/**
	 * Returns -1 on a miss; on a hit it also copies the cached code onto resource.state, as
	 * getBtnState would.
	 */
	static int getBtnStateFromCache(Context mContext, ResourceBean resource) {
		Integer state = mStateCache.get(resource.identifier) ;
		
		if(state!=null){
			resource.state = state;
			return state;
		}
		
		return -1;
	}
	
	
	public static int getBtnState(Context mContext, ResourceBean resource) {

		final File file = ResourceUtility.searchFileByResType(resource.name,resource.cateName, resource.versionName ,resource.resId,resource.resType);
		PackageInfo packageInfo = ResourceApplyUtil.getPackageInfo(mContext, resource.identifier);
		// A missing package gives install false and oldVersionCode 0, and a 0 code never counts as
		// older in the update check below.
		boolean install = packageInfo==null?false:true;
		int oldVersionCode = packageInfo ==null?0:packageInfo.versionCode;

		final Map<String, InstalledAppBean> installAppMap = InstalledAppUpdate.getMap();
		
		DownloadTask task =  DownloadService.findTask(resource.resId);
		// map the download task state and install status to a button state code
        int atate = 1;
        // Checked first: a resource queued for root install shows 11 regardless of any task or
        // file.
        if(ResourceApplyUtil.installWithRootQueue.containsKey(resource.identifier)){
         atate =11; 	
        }
		else if (task != null) {
			
			// Task download states map as 8→15, 7→16, 9→13, 10→17, 3→9, 5 or 6→10; anything else
			// gives 0, which setText shows as a progress percent.
			if (task.getDownloadState() == 8) {
				atate = 15;
			} else if (task.getDownloadState() == 7) {
				atate = 16;
			} else if (task.getDownloadState() == 9) {
				atate = 13;
			} else if (task.getDownloadState() == 10) {
				atate = 17;
			} else if (task.getDownloadState() == 3) {
				atate = 9;
			} else if(task.getDownloadState()== 5 || task.getDownloadState()== 6){
				atate = 10;
			}else{
				atate = 0;
			}

		} else if (file != null && resource.resId!=null && resource.resId.equals(APPID_SELF_RESID)) {
			atate = 18;
		
		} else {
			int newVersionCode = 0;
			try {
				// A null or non-numeric versionCode becomes 0, so it never looks newer than the
				// installed version.
				newVersionCode = Integer.valueOf(resource.versionCode);
			} catch (Exception e) {
				newVersionCode = 0;
			}

			// A found file wins when the app is not installed or is in the update map, giving
			// install (3). Example: not installed with a file present gives 3; installed version
			// 5, resource "7", no file, not in the map goes to the next branch.
			if (file != null && (!install || installAppMap.containsKey(resource.identifier))) {
				atate = 3;
			} else if (install && (installAppMap.containsKey(resource.identifier) ||(oldVersionCode != 0 && oldVersionCode < newVersionCode))) {
				String incsize="";
				InstalledAppBean appBean= installAppMap.get(resource.identifier);
				if(appBean!=null){
					incsize = appBean.incSize;
				}
				// A non-empty, non-"0" incSize from either the map entry or the resource picks 14,
				// the coloured update label; otherwise 4. Example: "1024" gives 14, while "" or
				// "0" on both gives 4.
				if((!TextUtils.isEmpty(incsize) && !"0".equals(incsize)) || (!TextUtils.isEmpty(resource.incSize) && !"0".equals(resource.incSize))){
				 atate = 14;
				}else{
				 atate = 4;	
				}
			} else if(install){
				atate = 5;	
			}
		}

		// Every call overwrites the cache, so code that needs current data calls this rather than
		// the cache reader.
		mStateCache.put(resource.identifier, atate);
		resource.state = atate;
		return atate;

	}
	
	/**
	 * 判断有否可以更新
	 * 
	 * @param context
	 * @param packageName
	 * @param resourceVersionCode
	 * @return true if resourceVersionCode is newer than the installed version
	 */
	public static boolean isUpdate(Context context, String packageName, String resourceVersionCode) {
		// A null or non-numeric resourceVersionCode throws here and the method returns false; "12"
		// against an installed 10 returns true, "10" against 10 returns false.
		try {
			int newVersionCode = Integer.parseInt(resourceVersionCode);
			int oldVersionCode = ResourceApplyUtil.getInstalledVersionCode(context, packageName);
			if (newVersionCode > oldVersionCode) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void updateClick(Context mContext,ResourceBean resource){
		updateClick(mContext, resource, false);
	}
	
	/**
	 * An APK already found on disk is installed at once; otherwise a download starts with withRoot
	 * passed as download's flag. Any exception is printed and swallowed.
	 */
	public static void updateClick(Context mContext,ResourceBean resource,final boolean withRoot){
		try {
			File apkFile = ResourceUtility.searchApk(resource.name, resource.versionName, resource.resId);
			
			if (apkFile != null) {
				ResourceApplyUtil.installApplication(mContext, apkFile,resource.slienceInstall);

			} else {
				download(mContext,resource,withRoot);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public static void installClick(Context context,ResourceBean resource){
		// Falls back to the resource-type search that getBtnState uses, so a state 3 found through
		// either lookup can install; nothing happens when neither finds a file.
		File apkFile = ResourceUtility.searchApk(resource.name, resource.versionName, resource.resId);
		if(apkFile == null){
			apkFile = ResourceUtility.searchFileByResType(resource.name,resource.cateName, resource.versionName ,resource.resId,resource.resType);
		}
		if (apkFile != null) {
			ResourceApplyUtil.installApplication(context, apkFile,resource.slienceInstall);
		}
		
	}
	
	public static DownloadTask download(Context mContext,ResourceBean resource,boolean arg){
		// Each call builds a new SoftDownFlowImp and returns whatever its excute gives for the
		// flag.
		return new SoftDownFlowImp(mContext,resource).excute(arg);
	}
	
	public static void setBtnTextFromCache(Context mContext,
			ResourceBean resource, Button btn) {
		// A miss is shown as the download label (1) without computing the real state, until
		// setBtnText or another getBtnState caller runs.
		int state = getBtnStateFromCache(mContext,resource);
		if(state == -1){
			state = 1;
		}
		setText(resource, btn,state );
		
	}
	
	public static void setBtnUpdateTextFromCache(Context mContext,
			ResourceBean resource, Button btn) {
		// Unlike setBtnTextFromCache, this computes the state through getBtnState and so also
		// refreshes the cache.
		int state = AppStateBusiness.getBtnState(mContext, resource);
		if(state == -1){
			state = 4;
		}
		
		setText(resource, btn, state);
		
	}

	public static void setBtnText(Context mContext, ResourceBean resource, Button btn) {
		setText(resource, btn, getBtnState(mContext,resource));
	}
	
	private static void setText(ResourceBean resource, Button btn,int state){
		if(btn==null){
			return;
		}
		// The button is reset before styling, so padding, drawables, disabled state and progress
		// colour from an earlier state do not carry over.
		ProgressButtonText progressView =getProgressButtonInstance(btn);
		
		 if(progressView!=null){
			 progressView.resetButton();
		 }

		btn.setPadding(0, 0, 0, 0);
		btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		btn.setEnabled(true);
		if(progressView!=null){
		 progressView.setTextColor(progressView.text_color);
		}
		
		switch(state) {
			
			case 1:
				LanguageProvider.setText(btn, R.string.state_download);
				break;	
				
			case 0:
				// The percent comes from the live task, or 0 once none is found; plain buttons
				// just get the downloading label.
				ProgressButtonText percentView= getProgressButtonInstance(btn);
				if(percentView!=null){
				   DownloadTask tata = DownloadService.findTask(resource.resId);
					if(tata!=null){
						percentView.setPercentText(tata.getPercent());
					}else{
						percentView.setPercentText(0);
					}	
				}else{
				 LanguageProvider.setText(btn, R.string.state_downloading);
				}
				break;
				
			case 3:
				LanguageProvider.setText(btn, R.string.state_install);
				break;
				
			// Progress buttons keep the percent reached next to the retry text, as in case 16.
			case 15:
				progressView =getProgressButtonInstance(btn);
				 if(progressView!=null){
					String text = LanguageProvider.getText(progressView.getContext(), R.string.state_retry);
					DownloadTask tata = DownloadService.findTask(resource.resId);
					if(tata!=null){
						progressView.setText(tata.getPercent(), text);
					}else{
						progressView.setText(0, text);
					}
				 }else{
					 LanguageProvider.setText(btn, R.string.state_retry);
				 }	
				
				break;
				
			case 11:
					 LanguageProvider.setText(btn, R.string.state_installing);
					  btn.setEnabled(false);
					 btn.setTextColor(GRAY_COLOR);
				
					break;	
				
			case 4:
				LanguageProvider.setText(btn, R.string.state_update);
				
				break;
				
			case 5:
				LanguageProvider.setText(btn, R.string.state_run);
				break;
					

			case 16:
				
				progressView =getProgressButtonInstance(btn);
				 if(progressView!=null){
					String text = LanguageProvider.getText(progressView.getContext(), R.string.state_retry);
					DownloadTask tata = DownloadService.findTask(resource.resId);
					if(tata!=null){
						progressView.setText(tata.getPercent(), text);
					}else{
						progressView.setText(0, text);
					}
				 }else{
					 LanguageProvider.setText(btn, R.string.state_retry);
				 }	
			
				break;
				
			// Padding is 5 on both sides; the colour is the progress button's progressBgColor, or
			// SMART_UPGRADE_COLOR for a plain button.
			case 14:
				btn.setPadding(5, 0, 5, 0);
				LanguageProvider.setText(btn, R.string.state_update);
				if(progressView!=null){
				 progressView.setTextColor(progressView.progressBgColor);
				}else{
				 btn.setTextColor(SMART_UPGRADE_COLOR);
				}
				break;
				
			// The text is resource.price, padded by the progress button's pay_drawable_padding
			// when there is one.
			case 2:
				if(progressView!=null){
					btn.setPadding(progressView.pay_drawable_padding, 0, progressView.pay_drawable_padding, 0);
				}else{
					btn.setPadding(5, 0, 0, 0);
				}
				btn.setText(resource.price);
				break;
			// 13 and 17 both show a disabled grey update label.
			case 13:
				btn.setEnabled(false);
				btn.setTextColor(GRAY_COLOR);
				LanguageProvider.setText(btn, R.string.state_update);
				break;
			case 9:
				progressView = getProgressButtonInstance(btn);
				 if(progressView!=null){
					DownloadTask tata = DownloadService.findTask(resource.resId);
					if(tata!=null){
						progressView.setText(tata.getPercent(),LanguageProvider.getText(progressView.getContext(), R.string.state_paused));
					}else{
						progressView.setText(0, LanguageProvider.getText(progressView.getContext(), R.string.state_paused));
					}	
					 // A non-empty pauseText on the progress button replaces the paused text set
					 // just above.
					 if (!TextUtils.isEmpty(progressView.pauseText)) {
							btn.setText(progressView.pauseText);
						}
				 }else{
					 LanguageProvider.setText(btn, R.string.state_paused); 
				 }	
				break;
			case 10:
				progressView = getProgressButtonInstance(btn);
				 if(progressView!=null){
					DownloadTask tata = DownloadService.findTask(resource.resId);
					if(tata!=null){
						progressView.setText(tata.getPercent(),LanguageProvider.getText(progressView.getContext(), R.string.state_retry));
					}else{
						progressView.setText(0, LanguageProvider.getText(progressView.getContext(), R.string.state_retry));
					}	
					
				 }else{
					 LanguageProvider.setText(btn, R.string.state_retry); 
				 }	
				break;
			case 17:
				LanguageProvider.setText(btn, R.string.state_update);
				btn.setEnabled(false);
				btn.setTextColor(GRAY_COLOR);
				break;		
			default:
				LanguageProvider.setText(btn, R.string.state_download);
				break;
		}
	
	}
	
	
	public static void setBtnActionByState(Context mContext, final ResourceBean resource,int state) {
		if(resource==null){
			return;
		}
		
		// An id is assigned once, before any action, so a download started here carries it.
		if(resource.downloadId==0){
			resource.downloadId =getDownloadId();
		}	
		
		switch(state) {
			
			// State 1 passes true to download, while the default branch passes false.
			case 1:
				download(mContext,resource,true);
				break;	
				
			case 0:
			    DownloadService.stopDownload(resource.resId);
				break;
					
			case 3:
				installClick(mContext,resource);
				break;
				
			case 4:
			case 14:
				updateClick(mContext,resource);
				break;
				
			// States 2 and 18 trigger no action, only the recompute at the end.
			case 2:
				break;
				
			case 5:
				ResourceApplyUtil.runApplication(mContext, resource.identifier);
	  			break;
	  			
			case 18:
				break;	
				
			case 10:
				DownloadService.resumeDownload(resource.resId);
				break;				
			case 9:
				DownloadService.resumeDownload(resource.resId);
				break;				
			case 15:
				AppStateBusiness.apkErrorOperate(mContext, resource.resId);
				break;
			// Resumes only if free space in the soft-item directory covers the remaining bytes.
			// Example: a 100 MB file with 40 MB loaded needs 60 MB, so 50 MB free shows the
			// no-space toast. Without a task nothing happens.
			case 16:
				DownloadTask task = DownloadService.findTask(resource.resId);
				if(task!=null){
					long remainSize = task.getFileSize() - task.getLoadSize();
					long availableSpace = FileUtil.getAvailableSpace(ItemType.SOFT.getFileDirPath());
					if (remainSize > availableSpace){
						ToastUtil.showLongToast(mContext, R.string.state_no_space_error);
					}else{
						DownloadService.resumeDownload(task);
					}
				}
				break;
			default:
				download(mContext,resource,false);
				break;
		}
		
		// Recomputed after the action so resource.state and the cache reflect, for instance, a
		// task just created or stopped.
		resource.state = getBtnState(mContext, resource);
	
	}
	
	public static void setBtnAction(Context mContext, ResourceBean resource) {
		setBtnActionByState(mContext,resource,getBtnState(mContext, resource));
	}
	
	
	/**
	 * generate download id
	 */
	private static long getDownloadId() {
		// The id is the millisecond time's digits followed by a random 0–999 with no padding. A
		// 13-digit time plus "7" gives a 14-digit number, and plus "421" a 16-digit one; both fit
		// in a long.
		long time = new Date().getTime();
		String timeStr = String.valueOf(time);
		Log.d(TAG, "downloadId->len:"+timeStr.length());
		int rand = new Random().nextInt(1000);
		timeStr += String.valueOf(rand);
		return Long.parseLong(timeStr);
	}
	
	/**
	 * mContext must be an Activity, because it is cast to run the toast on the UI thread.
	 */
	public static void showToast(final Context mContext,final int messageId ,int duration){
		
		((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	ToastUtil.makeToast(mContext, messageId);
            }
        });
	
	}
	
	
	/**
	 * 安装过程出现失败的场景
	 */
	public static void apkErrorOperate(final Context ctx, final String resourceId) {
		// Without a task for resourceId no dialog is shown.
		final DownloadTask task = DownloadService.findTask(resourceId);
		if (task == null) {
			return;
		}
		String title = LanguageProvider.getText(ctx, R.string.common_prompt);
		String message = LanguageProvider.getText(ctx, R.string.apk_error_operate);
		String installTxt = LanguageProvider.getText(ctx, R.string.apk_error_try_install);
		String downTxt = LanguageProvider.getText(ctx, R.string.apk_error_redown);
		String cancelTxt = LanguageProvider.getText(ctx, R.string.common_cancel);
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).
		                             setPositiveButton(installTxt, new DialogInterface.OnClickListener() {
											
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// Install tries the file in the temp directory that
												// has the task path's file name; a task path ending
												// in "x.apk" installs getTempPath() + "x.apk". The
												// neutral button restarts the download.
												File tmpFile = new File(ResourceUtility.getTempPath()
														+ new File(task.getPath()).getName());
												ResourceApplyUtil.installApplication(ctx, tmpFile);
											}
										}).setNeutralButton(downTxt, new DialogInterface.OnClickListener() {
											
											@Override
											public void onClick(DialogInterface dialog, int which) {
												DownloadService.retryDownload(task);
											}
										}).setNegativeButton(cancelTxt, null).create().show();
	}

	/**
	 * Null for plain buttons; callers use that to choose between percent display and plain labels.
	 */
	public static ProgressButtonText getProgressButtonInstance(Button btn){
		if(btn instanceof ProgressButtonText){
			return (ProgressButtonText) btn;
		}
		return null;
	}
	
	public static boolean openNativeUrl(Context context,String url){
		// Returns false for an empty URL or a non-native scheme. Once the scheme matches it
		// returns true, even if the activity lookup or start throws, because those exceptions are
		// caught.
		boolean done=true;
		if(TextUtils.isEmpty(url)){
			return false;
		}
		
		Uri uri = Uri.parse(url);
		if(uri==null){
			return done;
		}
		
		// The scheme plus "://" is compared case-insensitively with NATIVE_URL_BASE.
		if(ResourceUtility.NATIVE_URL_BASE.equalsIgnoreCase(uri.getScheme() + "://")){
			String host =uri.getHost();
			try {
				// the host names the activity class, which must be one that this app's manifest declares;
				// query parameters become intent extras
				context.getPackageManager().getActivityInfo(new ComponentName(context, host), 0);
				// host must be a fully qualified class name, since it serves both as the component
				// class and for Class.forName.
				Intent intent = new Intent(context,Class.forName(host));
				String query = uri.getQuery();
				if(!TextUtils.isEmpty(query)){
					String[] args = query.split("&");
					for(String str:args){
						String[] kv = str.split("=");
						if(kv.length>0){
							String key  = kv[0];
							// Values that parse as int become int extras and all others String
							// extras; "?tab=2&name=x" gives tab as int 2 and name as "x". Reading
							// through getQueryParameter means a repeated key takes its first value
							// each time.
							String value = uri.getQueryParameter(key);
							try{
							intent.putExtra(key, Integer.parseInt(value));
							}catch(Exception e){
								intent.putExtra(key, value);
							}
						}
					}
				}
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			done = false;
		}
		
		return done;
	}
	
	/**
	 * Labels here differ from setText: state 0 gives the stop text and 16 the no-space text.
	 * Unlisted states return an empty string.
	 */
	public static String getAppStateLabel(Context mContext, int state, ResourceBean resource){
		String label = "";
		
		double payPrice = resource.payPrice;

		switch(state) {
			
			case 0:
				label = LanguageProvider.getText(mContext, R.string.state_stop);
				break;
			case 3:
				label = LanguageProvider.getText(mContext, R.string.state_install);
				break;
				
			case 8:
				label = LanguageProvider.getText(mContext, R.string.state_installing);
				break;
			case 11:
				label = LanguageProvider.getText(mContext, R.string.state_installing);
			   break;
			case 12:
				label = LanguageProvider.getText(mContext, R.string.state_uninstalling);
				break;
			case 4:
			    // payState 0 shows payPrice formatted with currencyChar; any other payState shows
			    // the update text.
			    int payState = resource.getPayState();
	  			if (payState == -1) {
	  				label = LanguageProvider.getText(mContext, R.string.state_update);
				} else if (payState == 1) {
					label = LanguageProvider.getText(mContext, R.string.state_update);
				} else if (payState == 0) {
					  label = StringUtil.formatPriceWithUnit(mContext, payPrice, resource.currencyChar);
				} else {
					label = LanguageProvider.getText(mContext, R.string.state_update);
				}
				break;
				
		
			case 13:
	  			label = LanguageProvider.getText(mContext, R.string.state_update);
				break;
			case 14:
	  			label = LanguageProvider.getText(mContext, R.string.state_update);
				break;
			case 2:
			case 1:
				// For states 1 and 2, a payState other than -1, 0 or 1 leaves the label empty.
				int payState_ = resource.getPayState();
	  			if (payState_ == -1) {
	  				label = LanguageProvider.getText(mContext, R.string.state_download);
				} else if (payState_ == 1) {
					label = LanguageProvider.getText(mContext, R.string.state_download);
				} else if (payState_ == 0) {
						 label = StringUtil.formatPriceWithUnit(mContext, payPrice, resource.currencyChar);
				}
				
				break;
			case 5:
				label = LanguageProvider.getText(mContext, R.string.state_open);
				break;
			case 7:
				label = LanguageProvider.getText(mContext, R.string.state_retry);
				break;
			case 15:
				label = LanguageProvider.getText(mContext, R.string.state_apk_error);
				break;
			case 9:
				label = LanguageProvider.getText(mContext, R.string.state_continue);
				break;
			case 16:
				label = LanguageProvider.getText(mContext, R.string.state_no_space_error);
				break;
			case 10:
				label = LanguageProvider.getText(mContext, R.string.state_retry);
				break;
			case 17:
				 label = LanguageProvider.getText(mContext, R.string.state_wait);
				  break;	
			default:
				break;
		}
		
		return label;
	}

}

/*
 * Holds the state of one plugin for the download framework: local and temporary paths, launch
 * activity, download progress and task id, installed PackageInfo, version-check results and
 * display text. Many accessors read and write fields inherited from DownloadBaseBean under other
 * names, so two names can reach the same value: resId is the pluggable id, name is the pluggable
 * name and icon is the icon URL. The file size is stored as a string in the inherited field size
 * and converted on every get and set. No method validates or links fields, so callers must keep
 * isDownload, downloadFlag, percent and state consistent themselves.
 */
package com.dg.mobile.framework.download.bean;

import android.content.pm.PackageInfo;

import com.dg.mobile.framework.download.download.DownloadBaseBean;

/**
 * 
 * 插件bean
 */
public class PluginItem extends DownloadBaseBean{

	/**
	 * A fixed serialVersionUID keeps serialized PluginItem objects readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 8520292207978980860L;
	private String pluginPath;//插件本地路径
	private String launcherActivityName;//插件启动主Activity
	private boolean isDownload =false;//是否已经下载
	private boolean isUpdate =false;//是否更新
	/**
	 * Plain int with no range check; nothing here clamps it to 0..100.
	 */
	private int percent;
	/**
	 * Kept apart from isDownload, and no method here ties the two flags together.
	 */
	private boolean downloadFlag =false;
	private int downloadTaskId;
	private PackageInfo packageInfo;// 包信息
	private String updateTime;//更新时间
	private String checknum;//校验码
	private int state;//状态
	private int updateAtOnce;//是否强制升级
	/**
	 * Stored as an int instead of a boolean, so values other than 1 and 0 are accepted unchanged.
	 */
	private int isLastVersion;//是否是最新版本    1是，0不是
	private String summary;//简介
	private String imageUrl;//图片地址
	//可插拔资源
	private String firmware;// 匹配的固件版本列表	0~ * 	
	private String resolution;// 匹配的分辨率列表	0~ * 	
	private int minsdk;
	
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public PackageInfo getPackageInfo() {
		return packageInfo;
	}

	public void setPackageInfo(PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}
	

	public String getPluginPath() {
		return pluginPath;
	}

	public void setPluginPath(String pluginPath) {
		this.pluginPath = pluginPath;
	}

	

	public String getLauncherActivityName() {
		return launcherActivityName;
	}

	public void setLauncherActivityName(String launcherActivityName) {
		this.launcherActivityName = launcherActivityName;
	}

	public boolean isDownload() {
		return isDownload;
	}

	public void setDownload(boolean isDownload) {
		this.isDownload = isDownload;
	}
	

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	
	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}
	
	public boolean isDownloadFlag() {
		return downloadFlag;
	}

	public void setDownloadFlag(boolean downloadFlag) {
		this.downloadFlag = downloadFlag;
	}

	public int getDownloadTaskId() {
		return downloadTaskId;
	}

	public void setDownloadTaskId(int downloadTaskId) {
		this.downloadTaskId = downloadTaskId;
	}

	/**
	 * resType is inherited from DownloadBaseBean, so this reads the base field directly.
	 */
	public int getResType() {
		return resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public String getTmpPath() {
		return tmpPath;
	}

	public void setTmpPath(String tmpPath) {
		this.tmpPath = tmpPath;
	}

	//可插拔应用 ----------start
	private int openTimes;//打开次数
	/**
	 * Declared below its accessors at 120 and 124; the accessors still reach it because Java field
	 * order does not matter within a class.
	 */
	private String tmpPath;//插件临时存放路径
	
	public int getOpenTimes() {
		return openTimes;
	}

	public void setOpenTimes(int openTimes) {
		this.openTimes = openTimes;
	}
	
	/**
	 * Alias over the inherited resId, so setPluggableId and any base-class code that writes resId
	 * change the same value.
	 */
	public String getPluggableId() {
		return resId;
	}

	public void setPluggableId(String resId) {
		this.resId = resId;
	}

	/**
	 * Alias over the inherited name field; ResourceBean's comparator sorts on the same field.
	 */
	public String getPluggableName() {
		return name;
	}

	public void setPluggableName(String name) {
		this.name = name;
	}

	/**
	 * Returns the inherited icon field, so icon and iconUrl are the same value.
	 */
	public String getIconUrl() {
		return icon;
	}

	public void setIconUrl(String icon) {
		this.icon = icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	
	public String getFirmware() {
		return firmware;
	}

	public void setFirmware(String firmware) {
		this.firmware = firmware;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public int getMinsdk() {
		return minsdk;
	}

	public void setMinsdk(int minsdk) {
		this.minsdk = minsdk;
	}

	/**
	 * Parses the inherited string size with Long.valueOf, so a null or non-numeric size throws
	 * NumberFormatException; for example, "2048" gives 2048L.
	 */
	public long getFileSize() {
		return Long.valueOf(size);
	}

	/**
	 * Writes the decimal text of the value into size, e.g. 2048L becomes "2048", which getFileSize
	 * can parse back.
	 */
	public void setFileSize(long fileSize) {
		this.size = String.valueOf(fileSize);
	}
	public String getChecknum() {
		return checknum;
	}

	public void setChecknum(String checknum) {
		this.checknum = checknum;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
 
	/**
	 * Flag kept as an int; its meaning is left to the code that sets it.
	 */
	public int getUpdateAtOnce() {
		return updateAtOnce;
	}

	public void setUpdateAtOnce(int updateAtOnce) {
		this.updateAtOnce = updateAtOnce;
	}
 
	public int getIsLastVersion() {
		return isLastVersion;
	}

	public void setIsLastVersion(int isLastVersion) {
		this.isLastVersion = isLastVersion;
	}
 
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
 
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

}

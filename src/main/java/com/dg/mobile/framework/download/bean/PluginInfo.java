/*
 * Plugin package record filled from JSON by Gson. It holds version, device requirements, download
 * location and display data, plus local bookkeeping for the download task, temp path, open count
 * and resource type. Annotated fields bind to capitalized JSON keys. updateTime, openTimes,
 * downloadTaskId, tmpPath and resType have no annotation, so Gson matches them by their Java
 * names. Each accessor reads or writes one field without checks.
 */
package com.dg.mobile.framework.download.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 插件信息
 */
public class PluginInfo implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = -8515897419669843436L;
	
	
	private String updateTime;

	@SerializedName(value="PackageName")
	private String packageName;

	@SerializedName(value="VersionName")
	private String versionName;

	@SerializedName(value="VersionCode")
	private int versionCode;
	
	@SerializedName(value="Firmware")
	private String firmware;
	
	@SerializedName(value="Resolution")
	private String resolution;
	
	@SerializedName(value="DownloadUrl")
	private String downloadUrl;
	
	/**
	 * Raw int; nothing here compares it with the running SDK level.
	 */
	@SerializedName(value="Minsdk")
	private int minsdk;
	
	/**
	 * A long, unlike the int fields, so values above Integer.MAX_VALUE fit.
	 */
	@SerializedName(value="FileSize")
	private long fileSize;
	
	/**
	 * State, UpdateAtOnce and IsLastVersion arrive as ints rather than booleans and are stored
	 * without interpretation.
	 */
	@SerializedName(value="State")
	private int state;
	
	@SerializedName(value="UpdateAtOnce")
	private int updateAtOnce;
	
	@SerializedName(value="IsLastVersion")
	private int isLastVersion;
	
	@SerializedName(value="PluggableId")
	private int pluggableId;
	
	@SerializedName(value="PluggableName")
	private String pluggableName;
	
	@SerializedName(value="Summary")
	private String summary;

	@SerializedName(value="ImageUrl")
	private String imageUrl;
	
	@SerializedName(value="IconUrl")
	private String iconUrl;
	
	/**
	 * Kept as text; nothing here compares it with downloaded data.
	 */
	@SerializedName(value="Checknum")
	private String checknum;
	private int openTimes;
	private int downloadTaskId;
	private String tmpPath;
	/**
	 * Starts at 11 and keeps that value unless set; ItemType.getItemType has no case for 11 and
	 * returns DIR for it.
	 */
	private int resType = 11;

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
	public int getDownloadTaskId() {
		return downloadTaskId;
	}

	/**
	 * Stored as given; this class keeps no link to any task list, so the id is only as current as
	 * the last call.
	 */
	public void setDownloadTaskId(int downloadTaskId) {
		this.downloadTaskId = downloadTaskId;
	}

	public int getResType() {
		return resType;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}
	
	public String getTmpPath() {
		return tmpPath;
	}

	/**
	 * Plain string; nothing here creates the file or checks that it exists.
	 */
	public void setTmpPath(String tmpPath) {
		this.tmpPath = tmpPath;
	}

	/**
	 * There is no increment method, so a counter must be read, changed and written back through
	 * these two calls.
	 */
	public int getOpenTimes() {
		return openTimes;
	}

	public void setOpenTimes(int openTimes) {
		this.openTimes = openTimes;
	}

	public int getPluggableId() {
		return pluggableId;
	}

	public void setPluggableId(int pluggableId) {
		this.pluggableId = pluggableId;
	}

	public String getPluggableName() {
		return pluggableName;
	}

	public void setPluggableName(String pluggableName) {
		this.pluggableName = pluggableName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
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

	/**
	 * Stored and returned unchanged; no ordering between it and versionName is kept here.
	 */
	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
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

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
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

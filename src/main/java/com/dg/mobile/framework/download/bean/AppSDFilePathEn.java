/*
 * One stored app file as a clearable-list row; fileSize stays -100 until set.
 */
package com.dg.mobile.framework.download.bean;

public class AppSDFilePathEn extends BaseSmartClearListChildEn {

	/**
	 * 文件所在路径
	 */
	public String sdFilePath;
	/**
	 * 软件名
	 */
	public String appName_default;
	/**
	 * 软件包名
	 */
	public String packageName;
	/**
	 * 文件大小，默认-100
	 */
	public long fileSize = -100;

}

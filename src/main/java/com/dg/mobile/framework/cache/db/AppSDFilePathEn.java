/*
 * Data holder for one SD-card path of an app and its size.
 */
package com.dg.mobile.framework.cache.db;

public class AppSDFilePathEn {
	public String packageName;
	public String appName_default;//存储默认的应用名称
	public String sdFilePath;
	public long fileSize = -100;//返回的垃圾大小,默认-100
}

/*
 * Serializable data holder for one download: identity, display, version, install-mode,
 * source/module tracking and logging fields, all public and mutable, with no behaviour of its own.
 */
package com.dg.mobile.framework.download.download;

import java.io.Serializable;

public class DownloadBaseBean implements Serializable{

	private static final long serialVersionUID = 1L;

	public String identifier;		//唯一串
	public String name;	 			//名称
	public int resType = -1;
	public String packageName;
	public int taskId;
	public String resId;	
	public String icon;
	public int taskType;		// 下载类型
	public long downloadId;
	public String versionName;
	public int taskSubId;

	public String searchKeyWord = "";

	// LOG
	public String  errorLog = "";				// errorLog 不存在为 ""
	public long downloadTotalTime = 0;
	
	public int module = 0; //模块
	public int moduleCode = 0; //模块
	public int source = 0; //来源
	public int sourceCode = 0; //来源
	
	public int slienceInstall = 0; //是否静默安装
	public int downloadType = 0;
	
	/**
	 * 文件大小
	 */
	public String size;
	
	/**
	 * Kept as text, so numeric checks must parse it, and a non-numeric value fails such parsing.
	 */
	public String versionCode;
	public String downloadUrl;

}

package com.dg.mobile.framework.cache.db;

import java.util.List;

/**
 * 用于 获取安装包的 在sd卡 中的路径
 */
public class AppSDFileEn {
	public String id;
	public String packageName;	
	public String appName_default;									//存储默认的应用名称
	public String appName_zh;										//存储现在的语种的应用名称
	public List<String>sdFilePaths;
}

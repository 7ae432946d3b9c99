package com.dg.mobile.framework.download.bean;

import java.util.HashMap;

/**
 * npk结构Item
 */
public class NpkItem {
	/** 包名 */
    public String packageName;
    /** 名称 */
	public String itemName;
	/** apk文件名 */
	public String apkFileName;
	
	/** 扩展预留 */
    public HashMap<String, String> map = new HashMap<String, String>();
}

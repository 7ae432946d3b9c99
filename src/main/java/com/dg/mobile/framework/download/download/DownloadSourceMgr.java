/*
 * Builds download-statistics query parameters: the int constants are the values callers pass as
 * source (s), source code (sc), module (m) and module code (mc), and addSourceUrlParams appends
 * all four to a URL. The class holds no state and its one method is static, so callers need no
 * instance and no call order.
 */
package com.dg.mobile.framework.download.download;

import java.util.Locale;

/**
 * 
 * 资源下载统计管理类
 * 
 */
public class DownloadSourceMgr {
    //s分类的参数想定义
    //事件
    public static final int SOURCE_EVENT = 1;
    //广告
    public static final int SOURCE_AD = 2;
    //推荐
    public static final int SOURCE_RECOMMEND = 3;
    //登录访客
    public static final int SOURCE_LIKE_GUEST = 4;
    //开发者的其他应用
    public static final int SOURCE_DEV_OTHER_APPS = 5;
    //搜索
    public static final int SOURCE_SEARCH = 6;
    //闪屏事件
    public static final int SOURCE_SPLASH_EVENT = 7;
    //分类
    public static final int SOURCE_CATEGORY = 8;
    //精品
    public static final int SOURCE_FEARTURE = 9;
    //排行榜
    public static final int SOURCE_TOP_LIST = 10;
    //push 
    public static final int SOURCE_NOTIFICATION_PUSH = 11;
    //首页走马灯广告位
    public static final int SOURCE_NAV_AD = 60;
    //任务
    public static final int SOURCE_TASK = 61;
    
    //sc的设置变量
    public static final int SOURCE_CODE_DEFAULT = 0;
    /**
     * The sc values are grouped by tens: 1x recommend, 2x search, 3x and 4x top lists, 5x
     * navigation recommend, and 40 is not used in the top-list range.
     */
    public static final int SOURCE_CODE_RECOMMEND_HOME = 11;
    public static final int SOURCE_CODE_RECOMMEND_GAME = 12;
    public static final int SOURCE_CODE_RECOMMEND_APP = 13;
    public static final int SOURCE_CODE_RECOMMEND_THEME = 14;
    public static final int SOURCE_CODE_RECOMMEND_WALLPAPER = 15;
    public static final int SOURCE_CODE_RECOMMEND_RINGTONE = 16;

    public static final int SOURCE_CODE_SEARCH_TAG = 21;
    public static final int SOURCE_CODE_SEARCH_INPUT = 22;
    public static final int SOURCE_CODE_SEARCH_GENERIAL = 23;//通用搜索
    public static final int SOURCE_CODE_SEARCH_RESULT_SUGGEST = 24;//搜索结果推荐
    public static final int SOURCE_CODE_SEARCH_NO_RESULT = 25;//没有搜索结果
    public static final int SOURCE_CODE_SEARCH_HISTORY = 26;//搜索历史
    public static final int SOURCE_CODE_SEARCH_VOICE = 27;//语音搜索

    public static final int SOURCE_CODE_TOP_APP = 31;
    public static final int SOURCE_CODE_TOP_APP_HOT = 32;
    public static final int SOURCE_CODE_TOP_APP_NEW = 33;
    public static final int SOURCE_CODE_TOP_GAME = 34;
    public static final int SOURCE_CODE_TOP_GAME_HOT = 35;
    public static final int SOURCE_CODE_TOP_GAME_NEW = 36;
    public static final int SOURCE_CODE_TOP_THEME = 37;
    public static final int SOURCE_CODE_TOP_THEME_HOT = 38;
    public static final int SOURCE_CODE_TOP_THEME_NEW = 39;
    public static final int SOURCE_CODE_TOP_WALLPAPER = 41;
    public static final int SOURCE_CODE_TOP_WALLPAPER_HOT = 42;
    public static final int SOURCE_CODE_TOP_WALLPAPER_NEW = 43;
    public static final int SOURCE_CODE_TOP_RINGTONE = 44;
    public static final int SOURCE_CODE_TOP_RINGTONE_HOT = 45;
    public static final int SOURCE_CODE_TOP_RINGTONE_NEW = 46;

    public static final int SOURCE_CODE_NAV_RECOMMEND_GAME = 51;
    public static final int SOURCE_CODE_NAV_RECOMMEND_APP = 52;
    public static final int SOURCE_CODE_NAV_RECOMMEND_THEME = 53;
    public static final int SOURCE_CODE_NAV_RECOMMEND_RINGTONE = 54;
    public static final int SOURCE_CODE_NAV_RECOMMEND_WALLPAPER = 55;

    //m分类的参数想定义
    public static final int MODULE_DEFAULT = 0;
    //分类
    public static final int MODULE_CATEGORY = 1;
    //精选
    public static final int MODULE_FEATURE = 2;
    //推荐
    public static final int MODULE_RECOMMEND = 3;
    //热点标签
    public static final int MODULE_HOT_TAG = 4;

    //mc的设置变量
    public static final int MODULE_CODE_DEFAULT = 0;
    
    /**
     * Returns an empty string when url is null. Otherwise it appends the four values, starting
     * with '?' if url has no '?' yet and with '&' if it has one. Example: "/res/get?id=7" with 6,
     * 22, 0, 0 gives "/res/get?id=7&s=6&sc=22&m=0&mc=0", and "/res/get" with the same values gives
     * "/res/get?s=6&sc=22&m=0&mc=0".
     */
    public static String addSourceUrlParams(String url,int source,int sourceCode,int module,int moduleCode){
    	String tempUrl = "";
    	if(url != null){
    		tempUrl += "";
    		tempUrl += url;
    		String tag = "?";
    		// lastIndexOf finds a '?' anywhere in the URL, so any existing query string, however
    		// short, switches the separator to '&'.
    		if(tempUrl.lastIndexOf("?") == -1){
    			tag = "?";
    		}else{
    			
    			tag = "&";
    		}
    		tempUrl += tag;
    		// Locale.ENGLISH keeps %d writing ASCII digits whatever the device locale, so the
    		// server receives plain numbers. The values are written as given, with no range check.
    		tempUrl +=String.format(Locale.ENGLISH, "s=%d&sc=%d&m=%d&mc=%d",source,sourceCode,module,moduleCode);
    	}
    
    	return tempUrl;
    }
}

/*
 * Collects the shared integer and string codes for resource categories, rank lists, pay filters,
 * share targets, tasks, awards and header topics, plus four static helpers. getTypeByStr turns
 * server text into an int code, and getResourceType maps the server-only ring and wallpaper codes
 * onto the client codes. getResTypeByAct picks theme or software from an act number. getTypeName
 * gives a Chinese label for a type code. The class has no state, and all of its members are
 * static.
 */
package com.dg.mobile.framework.download.bean;

import android.content.Context;
import android.text.TextUtils;

/**
 * @ClassName: ResourceType
 * @Description: 资源 常量类型
 */
public class ResourceType {
	/** 媒体 */
	public static final int RESOURCE_TYPE_MEDIA = 1;
	/** 效率 */
	public static final int RESOURCE_TYPE_PRODUCTIVITY = 2;
	/** 铃声 */
	public static final int RESOURCE_TYPE_RING = 3;
	/** 教育 */
	public static final int RESOURCE_TYPE_EDU = 4;
	/** 软件 */
	public static final int RESOURCE_TYPE_SOFT = 5;
	/** 主题 */
	public static final int RESOURCE_TYPE_THEME = 6;
	/** 壁纸 */
	public static final int RESOURCE_TYPE_WALLPAPER = 10;
	/** 插件 */
	public static final int RESOURCE_TYPE_PLUGIN = 11;
	/** 自身 */
	public static final int RESOURCE_TYPE_SELF = 13;
	/** 社交 */
	public static final int RESOURCE_TYPE_SOCIAL = 23;

	/** 铃声 */
	public static final int RESOURCE_TYPE_RING_SERVER = 111;
	/** 壁纸 */
	public static final int RESOURCE_TYPE_WALLPAPER_SERVER = 110;
	/**
	 * Has no case in getResourceType or getTypeName, so it passes through unchanged and gets an
	 * empty label.
	 */
	public static final int RESOURCE_TYPE_APK_PATCH = 9999;

	public static final int RESOURCE_TYPE_UNKNOWN = -1;

	public static final int ALL_APPS = 21;
	public static final int INSTALLED = 22;
	/**
	 * Shares the value 23 with RESOURCE_TYPE_SOCIAL, so the two cannot be told apart by value
	 * alone.
	 */
	public static final int UNINSTALLED = 23;

	/** 排行榜 */
	public static final int RANK_TYPE_WEEK = 1;
	public static final int RANK_TYPE_ALL = 2;
	public static final int RANK_TYPE_STARS = 3;
	public static final int RANK_TYPE_MONTH = 4;
	public static final int RANK_TYPE_WEEK_NEW = 5;

	// 0:免费; 1: 收费 ; 2:限时免费
	public static final int PAY_TYPE_ALL = -1;
	/**
	 * Same values as ResourceBean's PAY_TYPE_FREE and PAY_TYPE_PAID; PAY_TYPE_ALL (-1) exists only
	 * here, as an "all" filter.
	 */
	public static final int PAY_TYPE_FREE = 0;
	public static final int PAY_TYPE_PAID = 1;
	public static final int PAY_TYPE_LIMIT_PAID = 2;

	/** welcome页需要隐藏的资源类型 */
	public static final int TYPE_PUSHMESSAGE = 9;

	/** 欢迎页和首页 */
	// 游戏
	public static final String GAME_SHARE_TEXT = "1";
	// 软件
	public static final String SOFT_SHARE_TEXT = "3";
	// WKG主题
	public static final String THEME_SHARE_TEXT = "2";
	// 壁纸
	public static final String WALLPAPER_SHARE_TEXT = "4";
	// 铃声
	public static final String RING_FEATURE_SHARE_TEXT = "6";
	// 主题
	public static final String THEME_FEATURE_SHARE_TEXT = "9";
	// 软件
	public static final String SOFT_FEATURE_SHARE_TEXT = "8";
	// 游戏推荐
	public static final String GAME_FEATURE_SHARE_TEXT = "7";
	//世界杯活动id
	public static final int WORLD_CUP_TOPIC_ID = 227;
	//世界杯活动对应的事件id
	public static final int WORLD_CUP_EVENT_ID = 52;
	// 其他
	// 事件
	public static final String EVENT_SHARE_TEXT = "5";
	// 本地资源
	public static final String SHARE_LOCAL_TEXT = "15";
	// 已经选择过后分享的
	public static final String SHARE_PICKED_TEXT = "16";
	/** 分享应用到短信 */
	public static final String SHARE_APP_TO_SMS = "10";
	/** 分享应用到Facebook */
	public static final String SHARE_APP_TO_FACEBOOK = "11";
	/** 分享应用到twitter */
	public static final String SHARE_APP_TO_TWITTER = "12";
	/** 分享应用到微信 */
	public static final String SHARE_APP_TO_WECHAT = "13";
	/** 分享应用到whatapp */
	public static final String SHARE_APP_TO_WHATAPP = "14";

	// ============任务类型===========
	public static final int TASK_TYPE_SIGN = 1;// 签到
	public static final int TASK_TYPE_DOWN = 2;// 下载

	// ==========包装福利===========
	public static final int AWARD_WKG = 1;// 包包包子
	public static final int AWARD_GOODS = 2;// 包包物品
	public static final int AWARD_POINT = 3;// 福利积分

	// 头部专题
	public static final int HEADER_TYPE_GAME = 1;
	public static final int HEADER_TYPE_APP = 2;
	public static final int HEADER_TYPE_EDITOR_CHOICE = 3;

	// 应用导读
	public static final int INNER_AD_APP_SIZE = 4;
	/**
	 * 
	* @Description:TODO(根据类型的string得到int,为空或无法解析时返回-1):
	* @param str
	* @return final int  
	 */
	public static final int getTypeByStr(String str) {
		// The catch turns NumberFormatException into -1. For example, "11" gives 11, while "abc",
		// "" and null give -1. A literal "-1" also gives -1 and looks the same as a failure.
		try {
			if (TextUtils.isEmpty(str)) {
				return -1;
			}
			return Integer.parseInt(str);
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * @MethodtName:getResTypeByAct
	 * @Description:TODO(获得资源类型)
	 * @param act
	 * @return
	 */
	public static int getResTypeByAct(int act) {
		// Both bounds are exclusive: 350 gives RESOURCE_TYPE_THEME (6), while 300, 400 and any
		// other value give RESOURCE_TYPE_SOFT (5).
		return act > 300 && act < 400 ? RESOURCE_TYPE_THEME : RESOURCE_TYPE_SOFT;
	}

	/**
	 * 
	 * @Description:TODO(资源类型适配)
	 * @param resType
	 * @return int
	 */
	public static int getResourceType(int resType) {
		// Converts only the two server codes: 111 becomes 3 (ring) and 110 becomes 10 (wallpaper).
		// Every other value, including -1, is returned unchanged.
		switch (resType) {
		case RESOURCE_TYPE_RING_SERVER:
			return RESOURCE_TYPE_RING;
		case RESOURCE_TYPE_WALLPAPER_SERVER:
			return RESOURCE_TYPE_WALLPAPER;
		default:
			return resType;
		}
	}

	/**
	 * 
	 * @Description:TODO(资源类型描述):
	 * @param type
	 * @param context
	 * @return String
	 */
	public static final String getTypeName(int type, Context context) {
		// Starts empty so that any unlisted type returns "", e.g. RESOURCE_TYPE_PLUGIN (11) or
		// RESOURCE_TYPE_SOCIAL (23).
		String name = "";
		switch (type) {
		// The server codes 111 and 110 get the same labels as their client codes 3 and 10, so
		// callers need not run getResourceType first.
		case RESOURCE_TYPE_RING_SERVER:
			name = "铃声";
			break;
		case RESOURCE_TYPE_WALLPAPER_SERVER:
			name = "壁纸";
			break;
		case RESOURCE_TYPE_RING:
			name = "铃声";
			break;
		case RESOURCE_TYPE_WALLPAPER:
			name = "壁纸";
			break;
		case RESOURCE_TYPE_THEME:
			name = "主题";
			break;
		case RESOURCE_TYPE_SOFT:
			name = "软件";
			break;
		case RESOURCE_TYPE_EDU:// 4
			name = "游戏";
			break;
		default:
			break;
		}
		return name;
	}

}

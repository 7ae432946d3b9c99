/*
 * Provides static get, put and remove helpers over one private SharedPreferences file named
 * SYSTEM_SETTING, plus the key strings and default values that callers pass in. Each helper opens
 * the file through the Context it is given, so the class keeps no state apart from the mutable
 * DEFAULT_ fields. A read returns the caller's default when the key is absent; the two-argument
 * forms use an empty string or false. Each write is committed before the method returns. The
 * Serviece variants open the same file with the multi-process flag, so they share keys with the
 * other helpers.
 */
package com.dg.mobile.framework.cache.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class PreferenceUtil
{
    /**
     * 系统默认设置
     */
    public static final String SYSTEM_SETTING_NAME = "SYSTEM_SETTING";
    /**
     * 手机唯一ID key
     */
    public static final String KEY_DEVICE_UNIQUE_ID = "KEY_APP_UNIQUE_ID";
    /**
     * 记录首次进入应用 key
     */
    public static final String KEY_FIRST_START = "KEY_FIRST_START";
    /**
     * 最后一次检查更新时间
     */
    public static final String KEY_DAY_OF_FIRST_CHECK_UPDATE = "KEY_DAY_OF_FIRST_CHECK_UPDATE";
    /**
     * 用户设备名称
     */
    public static final String KEY_DEVICE_NAME = "KEY_DEVICE_NAME";

    /**
     * 客户端升级
     */
    public static final String KEY_CLIENT_UPDATE_VERSION = "key_client_update_version";
    /**
     * 客户端升级包下载类型
     */
    public static final String KEY_CLIENT_UPDATE_DOWNLOAD_TYPE = "key_client_update_download_type";

    /**
     * 显示标签 key
     */
    public static final String KEY_LABEL_LAUNCHER = "KEY_LABEL_LAUNCHER";

    /**
     * 用户session key
     */
    public static final String KEY_USER_SESSION_USER_ID = "KEY_USER_SESSION_USER_ID";

    public static final String KEY_DAY_OF_FIRST_CHECK_UPDATE_VERSION_NAME = "KEY_DAY_OF_FIRST_CHECK_UPDATE_VERSION_NAME";
    /**
     * 暂不升级 不在提示的时间点
     */
    public static final String KEY_NOT_TIPS_TIME = "KEY_NOT_TIPS_TIME";

    public final static String KEY_SHOW_FLASH_EVENT_DAY = "KEY_SHOW_FLASH_EVENT_DAY";
    public final static String KEY_SHOW_FLASH_EVENT_DISABLE = "KEY_SHOW_FLASH_EVENT_DISABLE";

    /**
     * 是否强制用户升级客户端，暂不升级
     */
    public final static String KEY_RESTART_APP = "KEY_RESTART_APP";
    public final static String KEY_SHOWCASE = "KEY_SHOWCASE";

    public static final String KEY_MANAGE_ORDER = "KEY_MANAGE_ORDER";
    /**
     * 浏览模式
     */
    public static final int BROWSE_NORMAL = 0;
    /**
     * These two int values are defined next to KEY_BROWSE_MODE. Whatever int is saved under a key
     * must be read back with getInteger, because SharedPreferences does not convert between types.
     */
    public static final int BROWSE_SAVE = 1;
    public static final String KEY_BROWSE_MODE = "KEY_BROWSE_MODE";
    // 新消息推送开关
    public static final String KEY_NOTIF_RES_MODE = "KEY_NOTIF_RES_MODE";
    // 安装卸载推送
    public static final String KEY_NOTIF_DOWNLOAD_INSTALL_MODE = "KEY_NOTIF_DOWNLOAD_INSTALL_MODE";
    // 智能优化推送
    public static final String KEY_NOTIF_SMARTCLEAN_MODE = "KEY_NOTIF_SMARTCLEAN_MODE";
    // 更新记录版本
    public static final String KEY_NOTIFY_VERSION = "NOTIFY_VERSION";
    // 是否开启流量模式
    public static final String KEY_SAVE_FLOW_MODE = "KEY_SAVE_FLOW_MODE";

    /**
     * 离线下载需要用户选择AP的用户标识
     */
    public static final String KEY_LOCAL_SHARE = "KEY_LOCAL_SHARE";

    /**
     * 客户端更新后，如果更新需要用户去安装，安装后设置该版本，按键菜单中有红点圆点
     */
    public static final String KEY_NEW_FUNCTION = "KEY_NEW_FUNCTION";

    /**
     * 用户登录标识
     */
    public static final String KEY_LOGIN_INFO = "KEY_LOGIN_INFO";

    /**
     * 语言列表json
     */
    public static final String KEY_LANGUAGE_LIST_JSON = "key_language_list_json";

    /**
     * 国家列表json
     */
    public static final String KEY_COUNTRY_JSON = "key_country_json";

    /**
     * 语言类型
     */
    public final static String KEY_LANGUAGE = "KEY_LANGUAGE";

    /**
     * 智能优化，每天检查常用软件是否更新
     */
    public static final String KEY_DAY_OF_FIRST_CHECK_UNDOWNLOAD = "KEY_DAY_OF_FIRST_CHECK_UNDOWNLOAD";
    public static final String KEY_DAY_OF_FIRST_CHECK_UNINSTALL = "KEY_DAY_OF_FIRST_CHECK_UNINSTALL";
    public static final String KEY_DAY_OF_FIRST_CHECK_SMARTCLEAN_RAM = "KEY_DAY_OF_FIRST_CHECK_SMARTCLEAN_RAM";
    public static final String KEY_DAY_OF_FIRST_CHECK_SMARTCLEAN_RUBBISH = "KEY_DAY_OF_FIRST_CHECK_SMARTCLEAN_RUBBISH";

    /**
     * 照片备份， 是否仅限制WIFI备份
     */
    public static boolean DEFAULT_PHOTO_BAKUP_ONLY_WIFI = false;

    /**
     * These DEFAULT_ fields are static but not final. Any code can reassign them at run time, and
     * later reads that pass them as the default see the new value. They are never written to the
     * preferences file.
     */
    public static boolean DEFAULT_NOTIF_RES_MODE = true;
    public static boolean DEFAULT_NOTIF_DOWNLOAD_INSTALL_MODE = true;
    public static boolean DEFAULT_NOTIF_SMARTCLEAN_MODE = true;

    public static boolean DEFAULT_SAVE_FLOW_MODE = false;

    public static final String KEY_FEEDBACK_ALL_REPLY = "FEEDBACK_ALL_REPLY";
    public static final String KEY_FEEDBACK_LASTTIME = "FEEDBACK_LASTTIME";

    /**
     * 显示必不可少的第一次安装
     */
    public static final String KEY_SHOW_INSTALLED_NECESSARY = "KEY_SHOW_INSTALLED_NECESSARY";

    /* ======================= application 默认设置 =============== */
    public static String getString(Context context, String key)
    {
        // Returns an empty string, not null, when the key is missing, so a missing key looks the
        // same as a saved empty string. The three-argument form with a null default can tell the
        // two apart.
        return getSharedPreferences(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue)
    {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value)
    {
        // commit() writes to disk on the calling thread and returns whether the write succeeded.
        // That boolean is not passed back to the caller. The same pattern holds for every put and
        // remove below.
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key)
    {
        // The default is false, so a missing key and a saved false read the same.
        return getSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue)
    {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static SharedPreferences getSharedPreferences(Context context)
    {
        // Android keeps one SharedPreferences instance per file name in a process, so opening it
        // on every call costs little after the first load. MODE_PRIVATE limits the file to this
        // app.
        return context.getSharedPreferences(SYSTEM_SETTING_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferencesServiece(Context context)
    {
        // Opens the same SYSTEM_SETTING file, but MODE_MULTI_PROCESS makes Android reload it when
        // another process has changed it. This lets code in a separate process see values written
        // elsewhere.
        return context.getSharedPreferences(SYSTEM_SETTING_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    // ServieceKey
    public static boolean getBooleanServiece(Context context, String key, boolean defaultValue)
    {
        return getSharedPreferencesServiece(context).getBoolean(key, defaultValue);
    }

    public static void putBooleanServiece(Context context, String key, boolean value)
    {
        getSharedPreferencesServiece(context).edit().putBoolean(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defaultValue)
    {
        // SharedPreferences throws ClassCastException if the key was saved with another type, for
        // example an int written by putInteger and read here. Each key must keep a single type
        // across all callers.
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static void putFloat(Context context, String key, float value)
    {
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue)
    {
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value)
    {
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static int getInteger(Context context, String key, int defaultValue)
    {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putInteger(Context context, String key, int value)
    {
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void remove(Context context, String key)
    {
        // After removal, every get returns its default again. Removing an absent key still
        // commits.
        getSharedPreferences(context).edit().remove(key).commit();
    }

    public final static String KEY_ONLY_WIFI_STATE_DOWNLOAD = "KEY_ONLY_WIFI_STATE_DOWNLOAD";
    /**
     * 最大可下载文件大小
     */
    public final static String KEY_GPRS_DOWNLOAD_MAXSIZE = "GPRS_DOWNLOAD_MAXSIZE";
    /**
     * 节省网络流量模式产品提示过后 不在提示
     */
    public static boolean DEFAULT_SAVE_FLOW_MODE_NOTIFY = false;

    public static boolean DEAFAULT_ONLY_WIFI_DOWNLOAD = false;
    /**
     * The stored key is AUTO_SOFT_UPDATE_KEY, not the constant's name. Saved values are found only
     * by this literal, so editing the literal leaves earlier values unread.
     */
    public final static String KEY_AUTO_SOFT_UPDATE = "AUTO_SOFT_UPDATE_KEY";
    public static boolean DEFAULT_AUTO_SOFT_UPDATE = true;
    public final static String KEY_SHAKE_CLEAN = "SHAKE_CLEAN_KEY";
    public static boolean DEFAULT_SHAKE_CLEAN = true;
    public final static String KEY_INSTALLED_DELETE = "DELETE_AFTER_INSTALLED";
    public static boolean DEFAULT_DELETE_AFTER_INSTALLED = true;
    /**
     * A boxed Float of 5. Passing it to getFloat unboxes it, so if this non-final field were set
     * to null, that call would throw a NullPointerException.
     */
    public static Float DEFAULT_GPRS_DOWNLOAD_MAXSIZE = new Float(5);
    public final static String KEY_AUTO_INSTALL = "AUTO_INSTALL";
    public static boolean DEFAULT_AUTO_INSTALL = true;
    public final static String KEY_NOTIFY_LARGE_WITHOUT_WIFI = "NOTIFY_LARGE_WITHOUT_WIFI";
    public static boolean DEFAULT_NOTIFY_LARGE_FILE_WITHOUT_WIFI = false;
    /**
     * 静音安装
     */
    public final static String KEY_SLIENT_INSTALL = "SLIENT_INSTALL";
    public final static String KEY_SLIENT_INSTALL_NOT_REMIND = "SLIENT_INSTALL_NOT_REMIND";

}

// Stand-in for the unserved Qiyu customer-service SDK (com.qiyukf.unicorn.api.YSFOptions): chat options, kept only.
package com.qiyukf.unicorn.api;

public class YSFOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
}

// Stand-in for the unserved Qiyu customer-service SDK (com.qiyukf.unicorn.api.StatusBarNotificationConfig): chat notification settings, none used here.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}

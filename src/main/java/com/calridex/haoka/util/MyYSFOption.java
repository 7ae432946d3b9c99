/*
 * Builds options for the Unicorn customer-service SDK: a UICustomization with a centered title,
 * the keyboard hidden on entering a consultation and title bar style 0, the logged-in user's photo
 * as right-side avatar when set, and a default StatusBarNotificationConfig. Each call creates
 * fresh objects.
 */
package com.calridex.haoka.util;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.haoka.model.UCLoginManager;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.YSFOptions;

/**
 * 七鱼配置类
 */
public class MyYSFOption {

    public static YSFOptions setMyYSFOption(Context context) {
        UICustomization uiCustomization = new UICustomization();

        // The photo is used only when the login entity exists and its photo string is non-empty.
        if (UCLoginManager.getLoginEn(context) != null && UCLoginManager.getLoginEn(context).getUserPhoto() != null && !TextUtils.isEmpty(UCLoginManager.getLoginEn(context).getUserPhoto())) {
            uiCustomization.rightAvatar = UCLoginManager.getLoginEn(context).getUserPhoto();
        }
        uiCustomization.titleCenter = true;
        uiCustomization.hideKeyboardOnEnterConsult = true;
        uiCustomization.titleBarStyle = 0;


        YSFOptions ysfOptions = new YSFOptions();
        ysfOptions.statusBarNotificationConfig = new StatusBarNotificationConfig();
        ysfOptions.uiCustomization = uiCustomization;

        return ysfOptions;

    }


}

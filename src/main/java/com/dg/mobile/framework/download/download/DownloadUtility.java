/*
 * Turns the numeric task states used by the download code into localized status text through
 * LanguageProvider, for display next to a task.
 */
package com.dg.mobile.framework.download.download;

import android.content.Context;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.language.LanguageProvider;

public class DownloadUtility
{
    /**
     * 获取状态文本
     */
    public static String getStateInfo(Context context, int state)
    {
        // Codes 0 through 8 each map to one string resource; any other code, such as 11, leaves
        // info null, so callers must handle a null result.
        String info = null;
        switch (state)
        {
            case 0:
                info = LanguageProvider.getText(context, R.string.state_wait);
                break;
            case 1:
                info = LanguageProvider.getText(context, R.string.state_conneting);
                break;
            case 2:
                info = LanguageProvider.getText(context, R.string.state_downloading);
                break;
            case 3:
                info = LanguageProvider.getText(context, R.string.state_paused);
                break;
            case 4:
                info = LanguageProvider.getText(context, R.string.state_finished);
                break;
            case 5:
                info = LanguageProvider.getText(context, R.string.state_net_error);
                break;
            case 6:
                info = LanguageProvider.getText(context, R.string.state_file_error);
                break;
            case 7:
                info = LanguageProvider.getText(context, R.string.state_no_space_error);
                break;
            case 8:
                info = LanguageProvider.getText(context, R.string.state_apk_error);
                break;
        }
        return info;
    }
}

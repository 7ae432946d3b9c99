/*
 * Handler that turns the task's numeric messages into callbacks: PROGRESS_CHANGE calls
 * onProgressChange and STATE_CHANGE calls onStateChange, each on the Looper thread the handler was
 * created on.
 */
package com.dg.mobile.framework.download.download;

import android.os.Handler;
import android.os.Message;

import com.dg.mobile.framework.utils.log.LogUtil;

public abstract class DownloadTaskListener extends Handler {

    private DownloadTask task = null;
    private static String TAG = DownloadTaskListener.class.getName();
    public static final int PROGRESS_CHANGE = 1;
    public static final int STATE_CHANGE = 2;

    public DownloadTaskListener(DownloadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        if (task == null) {
            return;
        }
        switch (msg.what) {
            case PROGRESS_CHANGE:
                LogUtil.d(TAG, "handleMessage:" + this.task.bean.name +","
                		+ "percent:" +  this.task.getPercent());
                onProgressChange(task.getPercent(), task.getLoadSize(), task.getCurrentSpeed(), task.getRemainTime());
                break;
            case STATE_CHANGE:
                onStateChange(task.getDownloadState());
                switch(task.getDownloadState()){
                	case DownloadTask.STATE_DOWNLOADING:
                		break;
                }
                break;
        }
    }

    public abstract void onProgressChange(int percent, long loadSize, String currentSpeed, String remainTime);

    public abstract void onStateChange(int state);

}

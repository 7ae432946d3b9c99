package com.dg.mobile.framework.download.download;

import android.content.Context;

import com.dg.mobile.framework.download.bean.ResourceBean;
import com.dg.mobile.framework.download.util.ResourceUtility;

import java.io.File;

/**
 * The download flow of one resource: each check may answer the click itself (a dialog, a toast
 * or an install); only when none does is the download started.
 */
public abstract class AbstractFlowImp implements IDownFlow {

    protected Context mCtx;
    protected ResourceBean mBean;
    protected File mFile;

    public AbstractFlowImp(Context ctx, ResourceBean bean) {
        mCtx = ctx;
        mBean = bean;
    }

    public abstract boolean hasInstalled();

    public abstract boolean isExistFile();

    public abstract boolean isDownLoading();

    public abstract boolean isInstalling();

    public abstract void showTip(int type);

    /**
     * 已下载完成的文件，没有则为null
     */
    protected File serachFile() {
        return ResourceUtility.searchFileByResType(mBean.name, mBean.cateName, mBean.versionName,
                mBean.resId, mBean.resType);
    }

    /**
     * Returns the new or queued task, or null when a check answered the click.
     */
    @Override
    public DownloadTask excute(boolean dowNow) {
        if (isInstalling() || hasInstalled() || isExistFile() || isDownLoading()) {
            return null;
        }
        return DownloadService.startDownload(mBean);
    }
}

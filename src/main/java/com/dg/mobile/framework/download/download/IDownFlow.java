/*
 * Declares excute, which returns a DownloadTask for a given flag.
 */
package com.dg.mobile.framework.download.download;

public interface IDownFlow
{
    public DownloadTask excute(boolean dowNow);
}

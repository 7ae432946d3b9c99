/*
 * Runs one download task on its own thread. run() loops over attempts: it waits while the network
 * is down, and otherwise calls download(). download() resolves the real address once, checks
 * whether a saved partial file can be resumed, and streams the body into the task's file with a
 * Range request. Progress, speed and remaining time reach the task as bytes arrive. Each failure
 * sets a state code on the task, records an errorLog line and calls DownloadService.onFailed.
 * urlStr keeps the resolved address across attempts, and lastState_IsWifi carries the network type
 * between attempts so a switch away from Wi-Fi can be announced.
 */
package com.dg.mobile.framework.download.download;

import android.content.Context;
import android.net.Proxy;
import android.os.Message;
import android.util.Log;

import com.dg.mobile.framework.application.BaseApplication;
import com.dg.mobile.framework.cache.preference.PreferenceUtil;
import com.dg.mobile.framework.download.event.SystemEvent;
import com.dg.mobile.framework.download.util.ResourceUtility;
import com.dg.mobile.framework.utils.device.TelephoneUtil;
import com.dg.mobile.framework.utils.file.FileUtil;
import com.dg.mobile.framework.utils.log.LogUtil;
import com.dg.mobile.framework.utils.net.NetChoose;
import com.dg.mobile.framework.utils.string.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * A worker thread that downloads a given url.
 */
public class DownloadThread extends Thread
{
    private static final String TAG = DownloadThread.class.getName();

    /**
     * Connect and read timeout in milliseconds (20 seconds), used by both HttpURLConnection
     * requests and by the HttpClient that probes for redirects.
     */
    private static final int TIME_OUT = 20 * 1000;

    /**
     * Upper bound on passes in run(); count rises once per pass, whether that pass waited for the
     * network or tried a download.
     */
    private static final int RECONNECT_TIMES = 10;

    private static final int SLEEP_TIME = 5 * 1000;

    private Context mContext;

    private DownloadTask downloadTask;

    /**
     * Starts false, so the first call to setNetworkConnectState never posts a warning; only a pass
     * on Wi-Fi followed by a pass without it does.
     */
    private boolean lastState_IsWifi = false;

    /**
     * Filled by setHeaderMsg with every response header of the last connection that reached the
     * stream stage.
     */
    private String headerMsg = "";

    public DownloadThread(Context mContext, DownloadTask dt)
    {
        this.mContext = mContext;
        this.downloadTask = dt;
    }

    public void run()
    {
        try
        {
            downloadTask.setState(1);
            try
            {
                LogUtil.d(TAG, Thread.currentThread().getId() + ":名称:" + this.downloadTask.bean.name);
                LogUtil.d(TAG, Thread.currentThread().getId() + ":downloadTask.downloadFlag:" + this.downloadTask.isDownloading());

                // reConnet keeps the loop alive while waiting for the network even if
                // isDownloading() is false; by operator precedence the condition reads (count
                // below 10 and downloading) or waiting.
                boolean reConnet = false;
                int count = 0;
                while (count < RECONNECT_TIMES && downloadTask.isDownloading() || reConnet)
                {
                    LogUtil.d(TAG, Thread.currentThread().getId() + ":循环下载:" + count);
                    downloadTask.setState(1);

                    // Without a network the task is stopped first. It is retried every 600 ms only
                    // while no other task is working. On the pass with count 9, a no_net message
                    // carrying the task is posted instead, so the wait lasts at most nine sleeps,
                    // about 5.4 seconds.
                    if (!TelephoneUtil.isNetworkAvailable(mContext))
                    {
                        downloadTask.stopDownload();

                        // If other tasks are still working, this one is dropped at once and falls
                        // through to the final stop and error check.
                        if (DownloadService.getWorkingTaskCount() != 0)
                        {
                            break;
                        }

                        reConnet = true;

                        if (count == (RECONNECT_TIMES - 1))
                        {
                            reConnet = false;

                            Message msg = Message.obtain();
                            msg.obj = this.downloadTask;

                            DownloadService.no_net.sendMessage(msg);
                            break;
                        }

                        sleep(600);
                    }
                    else
                    {
                        reConnet = false;
                        // Checked before every attempt, so a change from Wi-Fi to another network
                        // between attempts is announced.
                        setNetworkConnectState();

                        // download() returns true when the file is complete and also when the
                        // transfer ended because the task stopped downloading, so a pause ends the
                        // thread instead of being retried.
                        if (download(count))
                        {
                            return;
                        }

                        // A task whose download state reads 11 after a failed attempt is not
                        // retried; it is stopped and a toast message with what 11 is posted.
                        if (downloadTask.getDownloadState() == 11)
                        {
                            downloadTask.stopDownload();
                            Message msg = Message.obtain();
                            msg.what = 11;
                            msg.obj = this.downloadTask;
                            DownloadService.toastHandler.sendMessage(msg);
                            return;
                        }
                    }

                    count++;
                }

                // Reached when the attempts run out, the loop condition fails or a network wait
                // was abandoned; failure is reported here again only if the task reports an error.
                downloadTask.stopDownload();
                if (this.downloadTask.isError())
                {
                    SystemEvent.fireEvent(11);
                    DownloadService.onFailed(downloadTask);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        catch (Exception ex)
        {
            LogUtil.e(TAG, ex.getMessage());
        }
    }

    /**
     * Resolved address, computed on the first call to download() and reused by later attempts;
     * when resolution returned null it stays null, so the next attempt resolves again.
     */
    private String urlStr = null;

    // 下载速度相关
    private String currentSpeed = "0KB/s";

    private String remainTime = "";

    /**
     * Makes one attempt. It returns false after any failure, each of which has already set a
     * state, filled errorLog and called DownloadService.onFailed. Being synchronized, it locks
     * this thread object, so two calls on the same instance cannot overlap.
     */
    private synchronized boolean download(final int trytimes)
    {
        String contentType = "";
        int fileSize = 0;
        InputStream is = null;
        RandomAccessFile oSavedFile = null;
        long beginTime = System.currentTimeMillis();

        HttpURLConnection httpConn = null;
        HttpURLConnection checkConn = null;
        URL url = null;
        try
        {
            Log.d(TAG, "urlStr:" + urlStr);
            if (urlStr == null)
            {
                // Spaces become %20 in the stored address before it is copied. The search keyword
                // is added only when the address lacks a searchkey parameter in any letter case.
                downloadTask.bean.downloadUrl = downloadTask.bean.downloadUrl.replaceAll(" ", "%20");
                urlStr = downloadTask.bean.downloadUrl;

                if (urlStr != null && downloadTask.bean.searchKeyWord != null && !downloadTask.bean.searchKeyWord.trim().equals("")
                        && !urlStr.toLowerCase(Locale.ENGLISH).contains("searchkey="))
                {
                    urlStr += "&SearchKey=" + URLEncoder.encode(downloadTask.bean.searchKeyWord);
                }
                urlStr = getRedirectUrl(urlStr);
                Log.d(TAG, "getRedirectUrl:" + urlStr);
            }
            // getRedirectUrl returns the text "11" when the probe answered with a JSON content
            // type. Because urlStr keeps that value, every later attempt also fails here without
            // touching the network.
            if (null != urlStr && urlStr.equals(String.valueOf(11)))
            {
                downloadTask.setState(11);
                LogUtil.d(TAG, Thread.currentThread().getId() + ":资源已下架  downloadUrl=" + downloadTask.bean.downloadUrl);
                downloadTask.bean.errorLog = "资源找不到：" + downloadTask.bean.downloadUrl;
                DownloadService.onFailed(downloadTask);
                return false;
            }
            // A null address means the probe found no Location header or threw.
            if (urlStr == null)
            {
                downloadTask.setState(5);
                LogUtil.d(TAG, Thread.currentThread().getId() + ":获取不到真实下载地址  downloadUrl=" + downloadTask.bean.downloadUrl);
                downloadTask.bean.errorLog = "获取不到真实下载地址：" + downloadTask.bean.downloadUrl;
                DownloadService.onFailed(downloadTask);
                return false;
            }
            // On a resumed or retried attempt, &error=1 is appended unless it is already present
            // or a dot appears in the last six characters. For example, an address ending
            // "/file.apk" keeps its form, while one ending "?id=42" gets the marker. An address of
            // six characters or fewer searches from its end, finds nothing, and always gets it.
            if (!downloadTask.isFirst() || downloadTask.getCurrentSize() > 0)
            {
                Pattern pp = Pattern.compile("\\..*");
                Matcher m = pp.matcher(urlStr);
                int size = urlStr.length() > 6 ? 6 : 0;
                if (!urlStr.contains("&error=1"))
                {
                    if (!m.find(urlStr.length() - size))
                    {
                        urlStr += "&error=1";
                    }
                }

            }
            urlStr = urlStr.replaceAll(" ", "%20");
            LogUtil.d(TAG, "download:" + urlStr);
            url = new URL(urlStr);

            // The resume offset starts as the size already saved. When it is positive, a plain
            // request without Range first checks the content type and compares the full length
            // with the stored file size.
            downloadTask.setLoadSize(downloadTask.getCurrentSize());
            if (downloadTask.getLoadSize() > 0)
            {
                downloadTask.setIsFirst(false);
                checkConn = NetChoose.getAvailableNetwork(mContext, url);
                checkConn.setConnectTimeout(TIME_OUT);
                checkConn.setReadTimeout(TIME_OUT);

                checkConn.addRequestProperty("User-Agent", BaseApplication.getInstance().createUserAgent().getUserAgent());
                checkConn.setRequestProperty("Charset", "UTF-8");
                checkConn.connect();

                contentType = checkConn.getContentType();
                if (!isContentTypeSatisfy(contentType))
                {
                    downloadTask.setState(11);
                    LogUtil.e(TAG, "contentType 出错：" + contentType);
                    downloadTask.bean.errorLog = "contentType 出错：" + urlStr;
                    checkConn.disconnect();

                    DownloadService.onFailed(downloadTask);
                    return false;
                }
                // A positive length that differs from the stored size means the resource changed,
                // so the partial file is deleted and the offset goes back to 0; an unknown length
                // of -1 keeps the saved bytes.
                int fs = checkConn.getContentLength();
                if (fs != downloadTask.getFileSize() && fs > 0)
                {
                    File oldFile = new File(downloadTask.getPath());
                    oldFile.delete();

                    downloadTask.setLoadSize(0);
                }

                checkConn.disconnect();
            }

            // A saved file already as long as the stored size needs no transfer and is marked with
            // state 4, which getStateInfo labels finished.
            if (downloadTask.getLoadSize() > 0 && downloadTask.getLoadSize() == downloadTask.getFileSize())
            {
                downloadTask.setState(4);
                return true;
            }
            LogUtil.d(TAG, Thread.currentThread().getId() + ":getCurrentSize:" + downloadTask.getLoadSize());

            // Asks for everything from the first unsaved byte, e.g. "bytes=4096-" after 4096 saved
            // bytes; the header is sent only when resuming.
            String rangeVal = "bytes=" + downloadTask.getLoadSize() + "-";
            httpConn = NetChoose.getAvailableNetwork(mContext, url);
            httpConn.setConnectTimeout(TIME_OUT);
            httpConn.setReadTimeout(TIME_OUT);
            httpConn.addRequestProperty("User-Agent", BaseApplication.getInstance().createUserAgent().getUserAgent());
            httpConn.setRequestProperty("Charset", "UTF-8");
            if (downloadTask.getLoadSize() > 0)
            {
                httpConn.setRequestProperty("RANGE", rangeVal);
            }
            httpConn.connect();

            if (downloadTask.getLoadSize() > 0)
            {
                int rv = httpConn.getResponseCode();
                if (rv == HttpURLConnection.HTTP_OK)
                {
                    // The server ignored Range and sends the whole file, so start again from byte 0
                    // instead of appending it after the saved part.
                    LogUtil.e(TAG, "RANGE 未生效：" + rv);
                    new File(downloadTask.getPath()).delete();
                    downloadTask.setLoadSize(0);
                }
                else if (rv != HttpURLConnection.HTTP_PARTIAL)
                {
                    // Any resume answer other than 200 or 206 fails the attempt with state 5.
                    downloadTask.setState(5);
                    LogUtil.e(TAG, "RANGE 出错：" + rv);
                    downloadTask.bean.errorLog = "RANGE 出错：" + urlStr;
                    httpConn.disconnect();

                    DownloadService.onFailed(downloadTask);
                    return false;
                }
            }
            // A null content type is recorded as a timeout failure with state 5, while xml, json
            // or html types fail with state 11.
            contentType = httpConn.getContentType();
            if (contentType == null)
            {
                downloadTask.setState(5);
                downloadTask.bean.errorLog = "下载超时  contentType=null " + urlStr;
                httpConn.disconnect();
                DownloadService.onFailed(downloadTask);
                return false;
            }
            else
            {
                if (!isContentTypeSatisfy(contentType))
                {
                    downloadTask.setState(11);
                    LogUtil.e(TAG, "contentType 出错(2)：" + contentType);
                    downloadTask.bean.errorLog = "contentType 出错：" + contentType + " url:" + urlStr;
                    httpConn.disconnect();

                    DownloadService.onFailed(downloadTask);
                    return false;
                }
                else
                {
                    // On a 206 answer this length counts only the remaining bytes, not the whole
                    // file.
                    fileSize = httpConn.getContentLength();
                    LogUtil.d(TAG, Thread.currentThread().getId() + ":getContentLength:" + fileSize);
                    if (fileSize <= 0)
                    {
                        downloadTask.setState(5);
                        LogUtil.d(TAG, Thread.currentThread().getId() + ":获取到的文件长度小于0  fileSize=" + fileSize);
                        downloadTask.bean.errorLog = "获取到的文件长度小于0 fileSize=：" + fileSize + " url:" + urlStr;
                        httpConn.disconnect();

                        DownloadService.onFailed(downloadTask);
                        return false;
                    }
                    // Only a fresh transfer fixes the file size and target path. The path gets
                    // ResourceUtility.tmp appended and is saved through TaskProvider, so a later
                    // attempt can resume into the same file.
                    if (downloadTask.getLoadSize() == 0)
                    {
                        downloadTask.setFileSize(fileSize);
                        String path = ResourceUtility.getPath(downloadTask, urlStr);

                        downloadTask.setPath(path + ResourceUtility.tmp);
                        if (downloadTask.bean != null)
                        {
                            TaskProvider.updateTaskSizeAndPath(mContext, downloadTask);
                        }
                    }
                    // For soft tasks in the first five attempts, the stored size must equal the
                    // saved bytes plus this answer's length. For example, 10,000,000 stored,
                    // 4,000,000 saved and 6,000,000 returned passes, while any mismatch fails with
                    // state 5. From the sixth attempt on, the check is skipped.
                    if (downloadTask.isSoft())
                    {
                        if (downloadTask.bean != null && trytimes < 5 && downloadTask.getFileSize() != downloadTask.getLoadSize() + fileSize)
                        {
                            downloadTask.setState(5);
                            LogUtil.e(TAG, "downloadTask.bean.size !=(downloadTask.getLoadSize()+fileSize) ,downloadTask.bean.size:" + downloadTask.bean.size
                                    + ",downloadTask.getLoadSize():" + downloadTask.getLoadSize() + ",fileSize:" + fileSize);
                            downloadTask.bean.errorLog = "资源大小不一致 downloadTask.bean.size=" + downloadTask.bean.size + " downloadTask.getLoadSize()=" + downloadTask.getLoadSize()
                                    + " fileSize=" + fileSize + " url:" + urlStr;
                            httpConn.disconnect();

                            DownloadService.onFailed(downloadTask);
                            return false;
                        }
                    }

                }
            }

            is = httpConn.getInputStream();
            // Records the headers of the connection whose body is about to be read.
            setHeaderMsg(httpConn);
        }
        catch (Exception e)
        {
            // Any exception while resolving or connecting closes both connections and fails the
            // attempt with state 5, which run() may retry.
            if (httpConn != null)
            {
                httpConn.disconnect();
            }
            if (checkConn != null)
            {
                checkConn.disconnect();
            }
            e.printStackTrace();
            downloadTask.setState(5);
            LogUtil.d(TAG, Thread.currentThread().getId() + ":获取真实下载或获取下载大小异常");
            downloadTask.bean.errorLog = "获取真实下载或获取下载大小异常:" + e.getMessage() + " url:" + urlStr;

            DownloadService.onFailed(downloadTask);
            return false;
        }

        try
        {
            long startTime = 0;
            long bytesSinceLastReport = 0;
            float speed = 0;
            float lastSpeed = 0;

            int BUF_SIZE = 1024 * 4;
            byte[] buff = new byte[BUF_SIZE];
            int len = 0;
            // Opened read-write without truncation and positioned at the resume offset, so new
            // bytes follow the saved ones; after a restart the offset is 0 and the old file was
            // already deleted.
            oSavedFile = new RandomAccessFile(downloadTask.getPath(), "rw");

            oSavedFile.seek(downloadTask.getLoadSize());

            // State 2 is the code getStateInfo labels downloading.
            downloadTask.setState(2);

            // The loop also ends when isDownloading() turns false between chunks, leaving the
            // saved bytes for a later resume.
            while (downloadTask.isDownloading())
            {
                downloadTask.setDownloadState(2);

                if (startTime == 0)
                {
                    startTime = System.currentTimeMillis();
                }

                // End of stream before the expected size throws into the catch below, which sets a
                // file or storage failure; at exactly the expected size it just ends the loop.
                if ((len = is.read(buff, 0, BUF_SIZE)) <= 0)
                {
                    if (downloadTask.getLoadSize() != downloadTask.getFileSize())
                    {
                        throw new Exception();
                    }
                    break;
                }

                oSavedFile.write(buff, 0, len);

                downloadTask.setLoadSize(downloadTask.getLoadSize() + len);

                // 计算下载速度
                long end = System.currentTimeMillis();
                bytesSinceLastReport += len;
                // Speed is measured in windows of at least one second; startTime is cleared after
                // each window and set again on the next chunk, and only closed windows add to
                // downloadTotalTime.
                long dTime = end - startTime;
                if (dTime >= 1000)
                {
                    downloadTask.bean.downloadTotalTime += dTime;

                    // Bytes per second for the window, averaged with the previous window. For
                    // example, 300,000 bytes in 1,500 ms gives 200,000 B/s, and with a previous
                    // 100,000 the average is 150,000. The first window averages with 0, so it
                    // reports half its speed.
                    speed = end > startTime ? bytesSinceLastReport * 1000 / dTime : 0;
                    float avgSpeed = (lastSpeed + speed) / 2;
                    currentSpeed = StringUtil.formatSize(avgSpeed) + "/s";
                    // 计算剩余时间
                    if (avgSpeed == 0)
                    {
                        remainTime = "";
                    }
                    else
                    {
                        // Seconds left are the remaining bytes divided by the averaged speed, e.g.
                        // 3,000,000 bytes left at 150,000 B/s gives 20 seconds.
                        int remainSeconds = (int) ((downloadTask.getFileSize() - downloadTask.getLoadSize()) / avgSpeed);
                        remainTime = StringUtil.formatTime(remainSeconds);
                    }

                    lastSpeed = speed;

                    startTime = 0;
                    bytesSinceLastReport = 0;
                }

                // Progress events fire only when the whole-number percent changes, carrying the
                // latest speed and remaining-time strings.
                int value = downloadTask.caculatePercent();

                if (value != downloadTask.getPercent())
                {
                    downloadTask.fireProgressChangeEvent(value, currentSpeed, remainTime);
                }

                if (downloadTask.getLoadSize() == downloadTask.getFileSize())
                {
                    break;
                }
                else if (downloadTask.getLoadSize() > downloadTask.getFileSize())
                {
                    // More bytes than the expected size stops the task, closes everything, deletes
                    // the file and fails with state 6, because the saved data no longer matches
                    // the expected length.
                    downloadTask.setDownloadFlag(false);
                    downloadTask.setState(6);
                    LogUtil.d(TAG, Thread.currentThread().getId() + ":下载文件长度不匹配  downloadTask.getLoadSize()=" + downloadTask.getLoadSize() + " size="
                            + downloadTask.getFileSize());

                    closeTransfer(is, oSavedFile, httpConn);
                    File fileSize1 = new File(downloadTask.getPath());
                    fileSize1.delete();

                    downloadTask.bean.errorLog = "下载文件长度不匹配 downloadTask.getLoadSize()=" + downloadTask.getLoadSize() + " size=" + downloadTask.getFileSize() + " url:"
                            + urlStr;

                    DownloadService.onFailed(downloadTask);
                    return false;
                }
            }
            is.close();
            oSavedFile.close();
            httpConn.disconnect();

            long endTime;
            // Only a still-running task with every byte saved is finished. A loop ended by
            // isDownloading() turning false leaves state 3, which getStateInfo labels paused, and
            // still returns true.
            if (downloadTask.getLoadSize() > 0 && downloadTask.isDownloading())
            {
                if (downloadTask.getLoadSize() == downloadTask.getFileSize())
                {
                    endTime = System.currentTimeMillis();
                    LogUtil.d(TAG, "9999999--" + Thread.currentThread().getId() + ":名称:" + this.downloadTask.bean.name);
                    LogUtil.d(TAG, "9999999--" + Thread.currentThread().getId() + ":本次请求文件大小 ：" + fileSize + "字节");
                    LogUtil.d(TAG, "9999999--" + Thread.currentThread().getId() + ":下载的文件大小 ：" + downloadTask.getLoadSize() + "字节");
                    LogUtil.d(TAG, "9999999--" + Thread.currentThread().getId() + ":下载完成的文件大小 ：" + downloadTask.getCurrentSize() + "字节");
                    LogUtil.d(TAG, "9999999--" + Thread.currentThread().getId() + ":耗时  ：" + (endTime - beginTime) / 1000 + "秒");
                    if (endTime != beginTime)
                    {
                        LogUtil.d(TAG, "9999999--" + Thread.currentThread().getId() + ":速度 ：" + fileSize / (endTime - beginTime) + "KB/秒");
                    }
                    downloadTask.setState(4);
                    return true;
                }
            }
            downloadTask.setState(3);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            closeTransfer(is, oSavedFile, httpConn);
            // The failure state depends on free internal storage: if the missing bytes exceed it,
            // the state is 7 (no space), otherwise 6 (file error). For example, 50,000,000 bytes
            // missing with 20,000,000 free gives 7.
            Long availableStoreSize = FileUtil.getAvailableInternalMemorySize();
            LogUtil.d(TAG, "availableStoreSize:" + availableStoreSize);

            if (downloadTask.getFileSize() - downloadTask.getLoadSize() > availableStoreSize)
            {
                downloadTask.setState(7);
            }
            else
            {
                downloadTask.setState(6);
            }

            LogUtil.d(TAG, Thread.currentThread().getId() + ":下载文件过程异常");
            downloadTask.bean.errorLog = "下载文件过程异常:" + e.getMessage() + " url:" + urlStr;

            DownloadService.onFailed(downloadTask);
            return false;
        }
        return true;
    }

    /**
     * Closes each resource on its own and swallows close errors, so a failing close never stops
     * the connection from being disconnected.
     */
    private void closeTransfer(InputStream in, RandomAccessFile raf, HttpURLConnection conn)
    {
        try
        {
            if (in != null)
            {
                in.close();
            }
        }
        catch (Exception ignored)
        {
        }
        try
        {
            if (raf != null)
            {
                raf.close();
            }
        }
        catch (Exception ignored)
        {
        }
        if (conn != null)
        {
            conn.disconnect();
        }
    }

    /**
     * 获得下载地址真实地址
     */
    private String getRedirectUrl(String path)
    {
        // Only the part before the first ? is tested for the extension. .apk matches in any letter
        // case, while .mp3 and .xdt match only in lower case, and soft tasks are never probed.
        String pp = "";
        if (path.indexOf("?") != -1)
        {
            pp = path.substring(0, path.indexOf("?"));
        }
        else
        {
            pp = path;
        }
        if (pp.toLowerCase().endsWith(".apk"))
        {
            return path;
        }
        if (pp.endsWith(".mp3"))
        {
            return path;
        }
        if (pp.endsWith(".xdt"))
        {
            return path;
        }
        if (downloadTask.isSoft())
        {
            return path;
        }

        LogUtil.d(TAG, Thread.currentThread().getId() + ",重定向前url：" + path);
        String url = null;
        HttpClient httpClient = null;
        try
        {
            HttpGet httpGet;
            HttpParams params = new BasicHttpParams();

            // Off Wi-Fi, the system default proxy, when one is set, routes the probe.
            if (!TelephoneUtil.isWifiEnable(mContext))
            {
                String proxyHost = Proxy.getDefaultHost();
                if (proxyHost != null && !proxyHost.equals(""))
                {
                    params.setParameter("http.route.default-proxy", new HttpHost(proxyHost, Proxy.getDefaultPort()));
                }
            }

            HttpConnectionParams.setConnectionTimeout(params, TIME_OUT);
            HttpConnectionParams.setSoTimeout(params, TIME_OUT);
            HttpConnectionParams.setSocketBufferSize(params, 8192);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            HttpProtocolParams.setHttpElementCharset(params, "UTF-8");
            // Redirects are not followed, so a 3xx answer's Location header can be read as the
            // real address.
            HttpClientParams.setRedirecting(params, false);

            httpClient = new DefaultHttpClient(params);
            String tem = path;

            // Retries and resumes add &error=1 to the probed address, the same marker download()
            // appends to urlStr.
            if (downloadTask.isFirst() && downloadTask.getCurrentSize() <= 0)
            {
                tem = path;
            }
            else
            {
                tem = path + "&error=1";
            }

            httpGet = new HttpGet(tem);
            HttpResponse resp = httpClient.execute(httpGet);

            // Any Content-Type value containing application/json becomes the "11" text, which
            // download() fails with state 11.
            Header[] contentTypes = resp.getHeaders("Content-Type");
            if (contentTypes != null && contentTypes.length > 0)
            {
                for (Header header : contentTypes)
                {
                    String type = header.getValue();
                    int index = type.indexOf("application/json");
                    if (index != -1)
                    {
                        return String.valueOf(11);
                    }
                }
            }

            // Only a Location header yields an address, and finding one clears isFirst. Any other
            // answer, even one carrying the file itself, or any exception returns null.
            Header head = resp.getFirstHeader("Location");
            if (head != null)
            {
                url = head.getValue();
                LogUtil.d(TAG, Thread.currentThread().getId() + ",重定向后url：" + url);
                downloadTask.setIsFirst(false);
            }

        }
        catch (Exception ex)
        {
            LogUtil.d(TAG, "get real Address fail");
        }
        finally
        {
            if (httpClient != null)
            {
                // Shutting down the connection manager releases the client's connections, whether
                // the probe succeeded or threw.
                httpClient.getConnectionManager().shutdown();
            }
        }
        LogUtil.d(TAG, url);
        return url;
    }

    /**
     * Posts the warning only on a Wi-Fi to non-Wi-Fi change and only when the preference allows;
     * msg.obj is the task.
     */
    private void setNetworkConnectState()
    {
        boolean nowIswifi = TelephoneUtil.isWifiEnable(mContext);
        boolean notifywarn = PreferenceUtil.getBoolean(mContext, "NOTIFY_LARGE_WITHOUT_WIFI", PreferenceUtil.DEFAULT_NOTIFY_LARGE_FILE_WITHOUT_WIFI);
        if (lastState_IsWifi && !nowIswifi && notifywarn)
        {
            Message msg = Message.obtain();
            msg.obj = this.downloadTask;
            DownloadService.no_wifi.sendMessage(msg);
        }
        // Saved after the check so the next call compares against this attempt's network type.
        lastState_IsWifi = nowIswifi;

    }

    // 判断content是否可用
    private boolean isContentTypeSatisfy(String conTentType)
    {
        // A substring test on the whole header value: "text/html; charset=utf-8" or
        // "application/json" fail, "application/octet-stream" passes, and null always fails.
        if (null == conTentType)
        {
            return false;
        }

        if (conTentType.contains("xml") || conTentType.contains("json") || conTentType.contains("html"))
        {
            return false;
        }
        return true;
    }

    /**
     * Each header value becomes "name:value" followed by two spaces, and headers are separated by
     * a tab and a newline; HttpURLConnection lists the status line under a null name.
     */
    private void setHeaderMsg(HttpURLConnection conn)
    {
        if (conn != null)
        {
            StringBuffer buffer = new StringBuffer();
            Map<String, List<String>> headers = conn.getHeaderFields();
            Set<Map.Entry<String, List<String>>> header2 = headers.entrySet();
            Iterator<?> iterator = header2.iterator();
            while (iterator.hasNext())
            {
                Map.Entry<String, List<String>> entry = (Entry<String, List<String>>) iterator.next();
                String key = entry.getKey();
                List<String> values = entry.getValue();
                Iterator<String> value1 = values.iterator();
                StringBuffer value = new StringBuffer();

                while (value1.hasNext())
                {
                    value.append(key + ":" + value1.next());
                    value.append("  ");
                }
                buffer.append(value);
                buffer.append("\t\n");
                LogUtil.d(TAG, "key=" + key + "  " + "value=" + value.toString());
            }
            this.headerMsg = buffer.toString();
            LogUtil.d(TAG, "header=" + headerMsg);
        }
    }
}

/*
 * Holds the state of one resource download and reports its changes. startDownload hands this task
 * to a DownloadThread on the shared MyThreadPool. Progress and state changes each update a
 * notification through PdNotifications and post message 1 or 2 to DownloadService, the codes
 * DownloadTaskListener handles as PROGRESS_CHANGE and STATE_CHANGE. downloadFlag records whether a
 * thread has been started and not yet stopped, and setState reads it after storing a state to
 * decide whether to ask DownloadService for the next waiting task.
 */
package com.dg.mobile.framework.download.download;

import android.content.Context;

import com.dg.mobile.framework.download.event.SystemEvent;
import com.dg.mobile.framework.download.util.ResourceUtility;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.io.File;

public class DownloadTask {
    public static final String TAG = "DownloadTask";
    //等待
    public static final int STATE_WAIT = 0;
    //连接中
    public static final int STATE_CONNETING = 1;
    //下载中
    public static final int STATE_DOWNLOADING = 2;
    //暂停
    public static final int STATE_PAUSED = 3;

    //下载完成
    public static final int STATE_FINISHED = 4;
    public static final int STATE_NET_ERROR = 5;//网络错误
    public static final int STATE_FILE_ERROR = 6;//文件写失败
    public static final int STATE_NO_SPACE_ERROR = 7;//sdcard空间不足=文件写失败
    public static final int STATE_APK_ERROR = 8;//安装包校验失败
    public static final int STATE_APK_UPGRADING = 9;//安装包正在升级中
    public static final int STATE_NPK_CHECK = 10;//组件正在校验
    public static final int STATE_RESOUCE_UNFOUND = 11;// 路径在资源server下找不到应用资源
    public static final int STATE_PATCH_ERROR = 12;// 合并升级包错误
    public static final int STATE_REFRESH = 13;//再次进入下载列表，如果发现本地有，但状态未更新
    public final static int STATE_LOAD_MORE = 14;//等待更多状态
    public final static int STATE_ONLY_WIFI =15;//仅Wi-Fi下执行
    

    private Context mContext;
    private int downloadState = 0;//0代表等待状态,1 连接中,2下载中 3暂停 4 完成 5 网络错误 6文件错误
    private boolean isOnlyWifi = false;//	是否是仅WiFi状态
    public DownloadBaseBean bean = null;
    private String path = "";//文件保存路径
    private long loadSize = 0;
    private long fileSize = 0;
    private int percent = 0;
    private String currentSpeed = "0KB/s";
    private String remainTime = "";
    public int virtualProgree;
    private boolean downloadFlag = false;
    public String incRequestUrl = "";
	public String incFileMd5 = "";
	String installedApkFile;
	private boolean isFirst = false;
	/**
	 * A new task starts with isFirst true, and it stays true only while setState receives
	 * CONNECTING.
	 */
	public DownloadTask(Context context, DownloadBaseBean bean){
		mContext = context;
		this.bean = bean;
		this.isFirst = true;
	}

    /**
     * Set when the task object is created, so a progress call within 800 ms of construction is not
     * sent unless it reports 100%.
     */
    private long lastSendTime = System.currentTimeMillis();

	/**
	 * downloadFlag is set before the thread is submitted, so a second call while the first is
	 * queued or running only logs and returns.
	 */
	public void startDownload(){
    	if(this.downloadFlag){
    		LogUtil.d(TAG, "任务已在下载");
    		return;
    	}
    	DownloadThread downThread = new DownloadThread(mContext, this);
        setDownloadFlag(true);
        MyThreadPool.getInstance().Executor(downThread);//使用线程池加入线程
    }
    
    /**
     * stopDownload and pause have the same effect and differ only in the log line. Because the
     * flag is false when setState runs, setState then schedules waiting tasks.
     */
    public void stopDownload(){
        setDownloadFlag(false);
    	LogUtil.d(TAG, "download-service stopDownload");
	    setState(STATE_PAUSED);
	}
    
    public void pause(){
        setDownloadFlag(false);
		LogUtil.d(TAG, "pause() 暂停下载：" + this.bean.name);
        setState(STATE_PAUSED);
	}
    
    /**
     * resume and retry only store WAIT and start nothing themselves. When downloadFlag is false,
     * setState then asks DownloadService to schedule waiting tasks.
     */
    public void resume(){
		setState(STATE_WAIT);
	}
    
    public void retry(){
    	setState(STATE_WAIT);
    }

	public void fireStateChangeEvent() {
        PdNotifications.notify(mContext, this.bean.name, 4,bean.resId,bean.resType,this.percent);
		DownloadService.sendMsg(2);
	}


    /**
     * The three values are stored on every call, so the getters return the latest ones. The
     * message and the notification go out only if more than 800 ms have passed since the last
     * send, or at 100%. Example: with the last send at t, calls at t+300 and t+900 send only at
     * t+900.
     */
    public void fireProgressChangeEvent(int percent, String currentSpeed,String remainTime) {
        this.percent = percent;
        this.currentSpeed = currentSpeed;
        this.remainTime = remainTime;
        long current = System.currentTimeMillis();
        // 限制通知频率，完成时总是发送
        if(current - lastSendTime > 800 ||  percent == 100){
            lastSendTime = current;
                LogUtil.d(TAG, "Thread:"+ Thread.currentThread().getId()+" name： " + this.bean.name + ":fireProgressChangeEvent:" + percent);
                DownloadService.sendMsg(1);
                PdNotifications.notify(mContext, this.bean.name, 4, bean.resId, bean.resType, this.percent);
        }
	}
    
    public boolean isSoft(){
    	return bean.resType == 5 || bean.resType == 4
				|| bean.resType == 6 || bean.resType == 13;
    }

	public boolean isPdStatisticsUtil() {
		return bean.resType == 3 || bean.resType== 10;
	}

    /**
     * Does nothing for an empty path. Otherwise it removes the file at path and a same-named file
     * under ResourceUtility.getTempPath(), each only if it exists.
     */
    public void deleteFile(){
    	if(!"".equals(this.path)){
    		File file = new File(path);
    		File tempFile = new File(ResourceUtility.getTempPath()+file.getName()); 
    		if(tempFile.exists()){
    			tempFile.delete();
    		}
    		if(file.exists()){
    			file.delete();
    		}
    	}
    }

	public boolean isFirst() {
		return isFirst;
	}

	public void setIsFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

    /**
     * Any state other than CONNECTING clears isFirst, even when the state is then ignored. A
     * paused task ignores FILE_ERROR and NET_ERROR, and a finished task ignores every later state.
     */
    public void setState(int state) {
    	if(state != STATE_CONNETING){
    		this.isFirst = false;
    	}
		LogUtil.d(TAG, "download-service setState "+Thread.currentThread().getId()+ ":setState:" + DownloadUtility.getStateInfo(mContext,state));
		
		if (downloadState == STATE_PAUSED && (state == STATE_FILE_ERROR || state == STATE_NET_ERROR)) {
			return;
		}
		if(downloadState == STATE_FINISHED){
			return;
		}

    	setDownloadState(state);
		// On FINISHED the file is renamed first, so changeDirectoryPrivilege and
		// DownloadService.onFinish both see the final path. The flag is cleared so the scheduling
		// step below runs.
		if (state == STATE_FINISHED) {
			rename();
			ResourceUtility.changeDirectoryPrivilege(this.path);
	        setDownloadFlag(false);
			
	        DownloadService.onFinish(this);
	     
		}
	    if(state != STATE_PAUSED){
	    	isError();
	    }
		SystemEvent.fireEvent(11);
		fireStateChangeEvent();
	    // With no thread running for this task, more work is requested: resType 11 goes to the
	    // plugin schedule and every other type to the general task schedule.
	    if(!isDownloading()){
			LogUtil.d(TAG, "download-service 开始wait状态的下载任务");
	    	if(this.bean.resType == 11){
	        	DownloadService.schedulePluginTask();
	        }else{
	        	DownloadService.scheduleTaskMsg();
	        }
	    }
	 
	}
	
    /**
     * Cuts path at the first occurrence of ResourceUtility.tmp and renames the file to that
     * shorter name. A path without the marker is left unchanged.
     */
    private void rename(){
    	if(this.path.indexOf(ResourceUtility.tmp)<0){
    		return;
    	}
    	String newPath = this.path.substring(0,this.path.indexOf(ResourceUtility.tmp));
    	File file = new File(path);
    	file.renameTo(new File(newPath));
    	this.path = newPath;
    }
    
    public boolean isError(){
    	return downloadState == STATE_NET_ERROR || downloadState == STATE_FILE_ERROR
    			|| downloadState == STATE_APK_ERROR|| downloadState == STATE_NO_SPACE_ERROR;
    }
    
    public long getCurrentSize(){
    	
    	 File file = new File(path);
    	 if(file.exists()){
    		 return file.length();
    	 }
    	 return 0;//0代表文件不存在
    }
    
    
    /**
     * Returns 0 when either size is 0, which also avoids dividing by zero. Otherwise it multiplies
     * by 100 in long before dividing. Example: loadSize 512 and fileSize 2048 give 51200 / 2048 =
     * 25.
     */
    public int caculatePercent() {
		if (fileSize == 0||loadSize==0){
			return 0;
		}
		return Long.valueOf((loadSize * 100) / fileSize).intValue();
	}

	public DownloadBaseBean getResourceInfo() {
        return bean;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
    
    public boolean isDownloading(){
    	return this.downloadFlag;
    }

    /**
     * Each call also updates the notification with progress 0, passing 0 when the flag is set and
     * 1 when it is cleared.
     */
    public void setDownloadFlag(boolean downloadFlag) {
        this.downloadFlag = downloadFlag;
        if(downloadFlag){
        	 PdNotifications.notify(mContext, this.bean.name, 0,bean.resId,bean.resType,0);
        }else{
        	 PdNotifications.notify(mContext, this.bean.name, 1,bean.resId,bean.resType,0);
        }
    }
   
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLoadSize() {
        return loadSize;
    }

    public void setLoadSize(long loadSize) {
        this.loadSize = loadSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public boolean isOnlyWifi() {
    	return isOnlyWifi;
    }

    public void setOnlyWifi(boolean isOnlyWifi) {
    	this.isOnlyWifi = isOnlyWifi;
    }
    
}

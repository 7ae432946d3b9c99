/*
 * Describes one push notification from the server: title and text, a target object code, a timing
 * window, repeat settings, images and a link, plus one locally kept push time. Gson binds each
 * annotated field to its JSON key. The LOOP_CYCLE_* and MSG_OBJ_* constants are plain ints, and no
 * code here links them to loopCycle or msgObj. Each accessor reads or writes one field with no
 * check, so setLoopCycle(7) stores 7 even though no LOOP_CYCLE_* constant has that value.
 */
package com.dg.mobile.framework.data.jsondata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyPushInfo implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = -1293412699866276173L;
	
	/** 循环推送周期 - 仅推送一次，不循环 */
	public final static int LOOP_CYCLE_NONE = 0;
	
	/** 循环推送周期 - 一天一次 */
	public final static int LOOP_CYCLE_DAILY = 1;
	
	/** 循环推送周期 - 一周一次，每个通知对应推送星期几的时间点 */
	
	public final static int LOOP_CYCLE_WEEK = 2;
	/** 循环推送周期 - 一个月一次，每个通知对应推送当月几号的时间点 */
	public final static int LOOP_CYCLE_MONEH = 3;
	/** 循环推送周期 - 工作日 */
	public final static int LOOP_CYCLE_WORKDAY = 4;

	
	/**
	 * Six consecutive codes from 1 to 6; a value outside them still passes through setMsgObj
	 * unchanged.
	 */
	public final static int MSG_OBJ_STORE = 1;
	
	public final static int MSG_OBJ_APP = 2;
	
	public final static int MSG_OBJ_FEATURED = 3;
	
	public final static int MSG_OBJ_CATEGORIES = 4;
	
	public final static int MSG_OBJ_EVENT = 5;
	
	public final static int MSG_OBJ_THEME = 6;

	@SerializedName("MsgId")
	private int msgId;
	
	@SerializedName("MsgTitle")
	private String msgTitle;
	
	@SerializedName("MsgDescript")
	private String msgDescript;
	
	@SerializedName("MsgObj")
	private int msgObj;
	
	@SerializedName("MsgShowType")
	private int msgShowType;
	
	/**
	 * BeginTime, EndTime and LastModifyTime are stored as ints exactly as received; no unit or
	 * time zone conversion is applied here.
	 */
	@SerializedName("BeginTime")
	private int beginTime;
	
	@SerializedName("EndTime")
	private int endTime;
	
	//每天的某个时间点
	@SerializedName("PushTimePoint")
	private String pushTimePoint;
	
	/**
	 * Held as a String, unlike the int flag isFullScreen; this class parses neither, so both stay
	 * in their JSON form.
	 */
	@SerializedName("IsLoopPush")
	private String isLoopPush;
	
	@SerializedName("LoopCycle")
	private int loopCycle;
	
	@SerializedName("IconUrl")
	private String iconUrl;
	
	@SerializedName("PicUrl")
	private String picUrl;
	
	@SerializedName("IsFullScreen")
	private int isFullScreen;
	
	@SerializedName("FullScreenImage")
	private String fullScreenImage;
	
	@SerializedName("ResId")
	private int resId;
	
	@SerializedName("LinkUrl")
	private String linkUrl;

	@SerializedName("LastModifyTime")
	private int lastModifyTime;
	
	/**
	 * 本地 - 该通知的推送时间点。
	 * */
	private int localPushTime;
	
	@SerializedName("CategoryParentId")
	private int categoryParentId;
	
	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getMsgDescript() {
		return msgDescript;
	}

	public void setMsgDescript(String msgDescript) {
		this.msgDescript = msgDescript;
	}

	public int getMsgObj() {
		return msgObj;
	}

	public void setMsgObj(int msgObj) {
		this.msgObj = msgObj;
	}

	public int getMsgShowType() {
		return msgShowType;
	}

	public void setMsgShowType(int msgShowType) {
		this.msgShowType = msgShowType;
	}

	public int getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(int beginTime) {
		this.beginTime = beginTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	/**
	 * The raw string is returned; nothing here splits it into hours or minutes.
	 */
	public String getPushTimePoint() {
		return pushTimePoint;
	}

	public void setPushTimePoint(String pushTimePoint) {
		this.pushTimePoint = pushTimePoint;
	}

	public String getIsLoopPush() {
		return isLoopPush;
	}

	public void setIsLoopPush(String isLoopPush) {
		this.isLoopPush = isLoopPush;
	}

	public int getLoopCycle() {
		return loopCycle;
	}

	public void setLoopCycle(int loopCycle) {
		this.loopCycle = loopCycle;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public int getIsFullScreen() {
		return isFullScreen;
	}

	public void setIsFullScreen(int isFullScreen) {
		this.isFullScreen = isFullScreen;
	}

	public String getFullScreenImage() {
		return fullScreenImage;
	}

	public void setFullScreenImage(String fullScreenImage) {
		this.fullScreenImage = fullScreenImage;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public int getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(int lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public int getLocalPushTime() {
		return localPushTime;
	}

	public void setLocalPushTime(int localPushTime) {
		this.localPushTime = localPushTime;
	}

	public int getCategoryParentId() {
		return categoryParentId;
	}

	public void setCategoryParentId(int categoryParentId) {
		this.categoryParentId = categoryParentId;
	}
	
}

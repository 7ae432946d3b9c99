/*
 * Row state shared by list-item subclasses: expanded and checked flags plus a POSITION_TAG_*
 * marker.
 */
package com.dg.mobile.framework.download.bean;

/**
 * postion_tag starts at 0, which matches none of the tags, not even POSITION_TAG_NULL (5), until
 * it is assigned.
 */
public class BaseSmartClearListChildEn {

	/**
	 * 只有一个
	 */
	public final static int POSITION_TAG_ONLY = 1;
	/** 处于当前系列的顶部 */
	public final static int POSITION_TAG_START = 2;
	/** 处于当前系列的中间，上面有部分数据，下面有部分数据 */
	public final static int POSITION_TAG_MIDDLE = 3;
	/** 处于当前系列的底部 ，上面会有部分数据 */
	public final static int POSITION_TAG_END = 4;
	/**
	 * 未设置位置
	 */
	public final static int POSITION_TAG_NULL = 5;

	/** 是否展开 */
	public boolean isExpand;
	/**
	 * 是否选中
	 */
	public boolean isChecked;
	/**
	 * 本Item在当前Type类型数据中的位置标记:POSITION_TAG_ONLY，POSITION_TAG_START
	 * ，POSITION_TAG_MIDDLE，POSITION_TAG_END
	 */
	public int postion_tag;
}

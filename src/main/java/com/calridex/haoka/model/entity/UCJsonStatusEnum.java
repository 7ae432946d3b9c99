package com.calridex.haoka.model.entity;

/*
 * Json status enum
 *
 */
public class UCJsonStatusEnum {
	/**
	 * These are plain int constants rather than a Java enum, so compare status values with ==.
	 */
	public static final int FAILED = 0;		// 失败
	public static final int SUCCESS = 1;	// 成功
}

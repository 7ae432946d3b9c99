package com.dg.mobile.framework.download.bean;

/**
 * @ClassName: ResultCode
 * @Description: 结果 常量类
 */
public class ResultCode {

	/** 成功 */
	public static final int SUCESS = 0;
	/** 失败 */
	public static final int FAIL = 1;

	/** 错误 */
	public static final int ERROR = -1;
}

/*
 * Generic envelope for a request result: a status code, a message, a payload of type T, a total
 * row count for list results, and a file URL. The accessors use names different from the fields,
 * and two accessor pairs share one field.
 */
package com.calridex.haoka.model.entity;

/**
 * 请求返回数据范型
 */
public class Response<T> {
	/**
	 * getCode/setCode and getState/setState both read and write status, so a code set through one
	 * pair is seen through the other.
	 */
	public int getCode() {
		return status;
	}
	public void setCode(int code) {
		this.status = code;
	}

	/** 返回状态码 */
    private int status;

    private String descript;

    private T Data;

    private int TotalCount;// 列表的情况下，总条数
    
    private String showFileUrl;

    public String getShowFileUrl() {
		return showFileUrl;
	}
	public void setShowFileUrl(String showFileUrl) {
		this.showFileUrl = showFileUrl;
	}
	public Response() {

    }

    /**
     * 构造函数，带参数的初始化
     * @param state  状态码
     * @param stateMsg 状态信息
     * @param dat 数据
     * @param total 总条数
     */
    public Response(int state, String stateMsg, T dat, int total,String showFileUrl) {
        this.status = state;
        this.descript = stateMsg;
        this.Data = dat;
        this.TotalCount = total;
        this.showFileUrl = showFileUrl;
    }

    public int getState() {
        return status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public String getStateMsg() {
        return descript;
    }

    public void setStateMsg(String stateMsg) {
        this.descript = stateMsg;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        this.Data = data;
    }

    public int getTotal() {
        return TotalCount;
    }

    public void setTotal(int total) {
        this.TotalCount = total;
    }
}

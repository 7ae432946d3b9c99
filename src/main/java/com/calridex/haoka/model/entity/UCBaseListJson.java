/*
 * List-result counterpart of UCBaseJson: a status, a description and a total count, read from the
 * keys status, descript and totalCount.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * It does not extend UCBaseJson, so a UCBaseJson reference cannot hold it and changes to one class
 * do not reach the other.
 */
public class UCBaseListJson implements Serializable {

	private static final long serialVersionUID = -2985516789604798207L;

	@SerializedName("status")
	private int privateStatus = 0;

	public final int getStatus() {
		return this.privateStatus;
	}

	public final void setStatus(int status) {
		this.privateStatus = status;
	}

	@SerializedName("descript")
	private String privateDescript;

	public final String getDescript() {
		return this.privateDescript;
	}

	public final void setDescript(String descript) {
		this.privateDescript = descript;
	}

	@SerializedName("totalCount")
	private int privateTotalCount = 0;

	public final int getTotalCount() {
		return this.privateTotalCount;
	}

	public final void setTotalCount(int totalCount) {
		this.privateTotalCount = totalCount;
	}
}

/*
 * Base result with a status code and a description, mapped from the JSON keys status and descript
 * onto private fields.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UCBaseJson implements Serializable{

	private static final long serialVersionUID = -1036884740781183214L;
	
	@SerializedName("status")
	private int privateStatus = 0;

	/**
	 * The accessors are final, so subclasses cannot override them.
	 */
	public final int getStatus() {
		return privateStatus;
	}

	public final void setStatus(int status) {
		this.privateStatus = status;
	}

	@SerializedName("descript")
	private String privateDescript;

	public final String getDescript() {
		return privateDescript;

	}

	public final void setDescript(String descript) {
		this.privateDescript = descript;
	}

}

/*
 * Carries a single showFileUrl string, the same key UCUploadImgPicJson reads, without that class's
 * base class.
 */
package com.calridex.haoka.model.entity;

public class UploadJson {

	private String showFileUrl;

	public String getShowFileUrl() {
		return showFileUrl;
	}

	public void setShowFileUrl(String showFileUrl) {
		this.showFileUrl = showFileUrl;
	}
}

/*
 * Holds the two paths returned after an image upload, read from showFileUrl and uploadFileUrl.
 * Unlike UCLoginJson and UCSendSmsCodeJson, it declares no serialVersionUID of its own.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

public class UCUploadImgPicJson extends UCBaseJson {
	
	/**文件存放相对路径**/
	@SerializedName("showFileUrl")
	private String	showFileUrl;
	/**文件存放绝对路径**/
	@SerializedName("uploadFileUrl")
	private String	uploadFileUrl;
	
	public final String getUploadFileUrl(){
		return uploadFileUrl;
	}
		
	public final void setUploadFileUrl(String value){
		uploadFileUrl = value;
	}
		
	public final String getShowFileUrl(){
		return showFileUrl;
	}
		
	public final void setShowFileUrl(String value){
		showFileUrl = value;
	}	
}

/*
 * Holds the reply to an SMS code request: the checksum string and an int time value, read from the
 * keys checksum and time.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

/*
 * Sms send response json
 *
 */
public class UCSendSmsCodeJson extends UCBaseJson {
	
	private static final long serialVersionUID = 2060688365167111664L;
	
	/**验证token**/
	@SerializedName("checksum")
	private String privateCheckSum;
	/**剩余有效时间**/
	@SerializedName("time")
	private int privateTime;
	
	/**
	 * Yields 0 when the reply carried no time key.
	 */
	public final int getTime(){
		return privateTime;
	}
		
	public final void setTime(int value){
		privateTime = value;
	}
		
	public final String getCheckSum(){
		return privateCheckSum;
	}
		
	public final void setCheckSum(String value){
		privateCheckSum = value;
	}	
}

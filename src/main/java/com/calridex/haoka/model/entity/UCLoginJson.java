/*
 * Carries the login response. A deserializer that honours Gson's @SerializedName reads the keys
 * token, uid, account, mobileNO, userName, userNick, userPhoto, lastLoginTime and sex into the
 * prefixed private fields. Callers read them through final getters, which subclasses cannot
 * override.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

/*
 * Login response json
 *
 */
public class UCLoginJson extends UCBaseJson {
	
	/**
	 * Fixed stream version for Java serialization; keep it unchanged so instances serialized
	 * earlier still deserialize without an InvalidClassException.
	 */
	private static final long serialVersionUID = 3516128553731546946L;

	/**密钥**/
	@SerializedName("token")
	private String privateToken;
		
	/**用户ID**/
	@SerializedName("uid")
	private int privateUid = 0;
	
	/**账号**/
	@SerializedName("account")
	private String privateAccount;
	
	/**手机号**/
	@SerializedName("mobileNO")
	private String privateMobileNO;
	
	/**用户名**/
	@SerializedName("userName")
	private String privateUserName;
	
	/**用户昵称**/
	@SerializedName("userNick")
	private String privateUserNick;
	
	/**用户头像**/
	@SerializedName("userPhoto")
	private String privateUserPhoto;
	
	/**最后登录时间**/
	@SerializedName("lastLoginTime")
	private String privateLastLoginTime;
	
	/**性别**/
	@SerializedName("sex")
	private int privateSex = 0;		
	
	public final String getToken(){
		return privateToken;
	}
		
	public final void setToken(String value){
		privateToken = value;
	}
		
	/**
	 * Returns 0 when the response had no uid key, since the field starts at 0 and a missing key
	 * leaves it untouched.
	 */
	public final int getUid(){
		return privateUid;
	}
		
	public final void setUid(int value){
		privateUid = value;
	}
		
	public final String getAccount(){
		return privateAccount;
	}
		
	public final void setAccount(String value){
		privateAccount = value;
	}
		
	public final String getMobileNO(){
		return privateMobileNO;
	}
		
	public final void setMobileNO(String value){
		privateMobileNO = value;
	}
		
	public final String getUserName(){
		return privateUserName;
	}
		
	public final void setUserName(String value){
		privateUserName = value;
	}
		
	public final String getUserNick(){
		return privateUserNick;
	}
		
	public final void setUserNick(String value){
		privateUserNick = value;
	}
		
	public final String getUserPhoto(){
		return privateUserPhoto;
	}
		
	public final void setUserPhoto(String value){
		privateUserPhoto = value;
	}
		
	public final String getLastLoginTime(){
		return privateLastLoginTime;
	}
		
	public final void setLastLoginTime(String value){
		privateLastLoginTime = value;
	}
		
	/**
	 * Also 0 when sex is absent, so 0 cannot tell a missing value from one the server sent as 0.
	 */
	public final int getSex(){
		return privateSex;
	}
		
	public final void setSex(int value){
		privateSex = value;
	}
	
	
}

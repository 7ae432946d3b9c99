/*
 * Comment record carrying the same user and comment fields as ProviderEvaluateJson plus the
 * provider's id, name and photo. It is a field-and-accessor bean with no logic, and the two
 * classes share no type, so values must be copied field by field to move between them.
 */
package com.calridex.haoka.model.entity;

public class ProviderEvaluateListJson {
	private String Id;
	/**
	 * This field is spelled UserNikeName, unlike UserNickName in ProviderEvaluateJson; a mapping
	 * based on field names fills it only from a key spelled the same way, and its accessors carry
	 * the same spelling.
	 */
	private String UserNikeName;
	private String UserPicUrl;
	private String Comment;
	private String CreateTime;
	private String CommentPhoto;
	private double CommentScore;
	private int ProviderId;
	private String ProviderName;
	private String ProviderPhoto;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getUserNikeName() {
		return UserNikeName;
	}

	public void setUserNikeName(String userNikeName) {
		UserNikeName = userNikeName;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getCommentPhoto() {
		return CommentPhoto;
	}

	public void setCommentPhoto(String commentPhoto) {
		CommentPhoto = commentPhoto;
	}

	public double getCommentScore() {
		return CommentScore;
	}

	public void setCommentScore(double commentScore) {
		CommentScore = commentScore;
	}

	public String getUserPicUrl() {
		return UserPicUrl;
	}

	public void setUserPicUrl(String userPicUrl) {
		UserPicUrl = userPicUrl;
	}

	public int getProviderId() {
		return ProviderId;
	}

	public void setProviderId(int providerId) {
		ProviderId = providerId;
	}

	public String getProviderName() {
		return ProviderName;
	}

	public void setProviderName(String providerName) {
		ProviderName = providerName;
	}

	public String getProviderPhoto() {
		return ProviderPhoto;
	}

	public void setProviderPhoto(String providerPhoto) {
		ProviderPhoto = providerPhoto;
	}

}

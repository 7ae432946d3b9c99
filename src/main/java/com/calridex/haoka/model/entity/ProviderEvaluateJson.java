/*
 * Bean for one user comment on a provider: id, nickname, avatar URL, comment text, photo string,
 * creation time and a score, with getters and setters and no logic.
 */
package com.calridex.haoka.model.entity;

public class ProviderEvaluateJson {
	private String Id;
	private String UserNickName;
	private String UserPicUrl;
	private String Comment;
	/**
	 * CreateTime is kept as a String, and Id is a String too; no date or number parsing happens
	 * here, and CommentScore defaults to 0.0 when unset.
	 */
	private String CreateTime;
	private String CommentPhoto;
	private double CommentScore;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getUserNickName() {
		return UserNickName;
	}

	public void setUserNickName(String userNickName) {
		UserNickName = userNickName;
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

}

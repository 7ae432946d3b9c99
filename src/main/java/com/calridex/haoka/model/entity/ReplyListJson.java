/*
 * Carries one reply in a comment thread: the comment text, its creation time and the replier's
 * nickname, each kept as a plain String.
 */
package com.calridex.haoka.model.entity;

public class ReplyListJson {
	
	private String Comment;// "评论内容",
	private String CreateTime;//": "评论时间",
	private String Replier;//评论人昵称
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
	public String getReplier() {
		return Replier;
	}
	public void setReplier(String replier) {
		Replier = replier;
	}
	
	

}

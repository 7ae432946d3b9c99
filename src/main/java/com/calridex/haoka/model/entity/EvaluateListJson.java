/*
 * A flat holder for one of the user's comments. It joins the commenter's picture and nickname, the
 * comment's time, text, stars and pictures, and the product it was left on. commentTime is a long,
 * and commentStar is a float, so a value such as 4.5 fits. commentPic is kept as a single string,
 * so "a.jpg,b.jpg" splits on the comma into two entries. productImg, productName and propertyName
 * describe the product, and productId identifies it. No field is checked or parsed here; defaults
 * are 0, 0f and null.
 */
package com.calridex.haoka.model.entity;

/**
 * A comment of the user on a product (/comment/userCommentList). Images are comma-separated.
 */
public class EvaluateListJson {

    private String userPic;
    private String userNick;
    private long commentTime;
    private String commentContent;
    private float commentStar;
    private String productImg;
    private String productName;
    private String propertyName;
    private String commentPic;
    private long productId;

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public float getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(float commentStar) {
        this.commentStar = commentStar;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}

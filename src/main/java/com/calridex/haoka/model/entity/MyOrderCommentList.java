/*
 * Holds one entry of a user's review history: the product's id, name, SKU and photo, the review
 * text and its score, when it was made and a review photo. Each accessor copies the value straight
 * through.
 */
package com.calridex.haoka.model.entity;

//获取用户评价历史
public class MyOrderCommentList {

    private int ProductId;
    private String ProductName;
    private String Comment;
    /**
     * CommentScore is a double, so fractional scores are kept, and the class puts no bounds on it.
     */
    private double CommentScore;
    /**
     * CreateTime is kept as a raw string; parse it before comparing or sorting by time, since
     * string order matches time order only for fixed-width formats.
     */
    private String CreateTime;
    private String CommentPhoto;
    private String ProductSku;
    private String ProductPhoto;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public double getCommentScore() {
        return CommentScore;
    }

    public void setCommentScore(double commentScore) {
        CommentScore = commentScore;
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

    public String getProductSku() {
        return ProductSku;
    }

    public void setProductSku(String productSku) {
        ProductSku = productSku;
    }

    public String getProductPhoto() {
        return ProductPhoto;
    }

    public void setProductPhoto(String productPhoto) {
        ProductPhoto = productPhoto;
    }
}

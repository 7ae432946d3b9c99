/*
 * Collects one comment's values through setters and returns them unchanged through getters.
 * Nothing here checks ranges or fills defaults, so 0, 0.0 and null go out unless a caller sets
 * them.
 */
package com.calridex.haoka.model.entity;

/**
 * One product comment sent to /comment/addComment; the field names are the request keys.
 */
public class PublishEvaluateJson {

    private long id;
    /**
     * A float, so a half-step rating such as 4.5 is kept as is; no bound is applied here.
     */
    private float commentStar;
    private String commentPic;
    private String commentContent;
    private String productImg;
    /**
     * An int rather than a boolean, so the caller picks the number sent; it reads 0 until set.
     */
    private int isAnonymous;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(float commentStar) {
        this.commentStar = commentStar;
    }

    public String getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}

/*
 * Describes one product line of an order, together with its refund state and the buyer's comment
 * on it. It holds the name, image string, count, original and paid price as ints, the SKU relation
 * id and property text, a star rating, the comment text and pictures, and the ids linking these to
 * a product and a comment. Getters return fields as stored and setters overwrite them unchecked.
 * The class is Serializable, and commentPic starts as an empty list.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderProductListJson implements Serializable {
    //  退款状态
    private int refundState;
    //退款编号
    private int refundId;
    private long id;
    private String productName;
    private String imgList;
    private int productCount;
    /**
     * The prices are ints, so they hold whole numbers only. Their unit is fixed by whoever
     * produces the data, not by this class.
     */
    private int productOriginalPrice;
    private int productPrice;
    /**
     * An int here, whereas OrderDetailJson keeps its SKU relation id as a boxed Long.
     */
    private int productSkuRelateId;
    private String propertiesName;
    private String isMainImageIndex;
    /**
     * A float, so half-step ratings such as 4.5 are stored exactly.
     */
    private float commentStar;
    /**
     * Starts as an empty list so callers can iterate it without a null check. A mapper that builds
     * the object through the no-argument constructor and skips an absent key keeps this empty
     * list. An explicit null, or setCommentPic(null), replaces it with null. Java serialization
     * also needs the Photo elements to be serializable.
     */
    private List<Photo> commentPic = new ArrayList<>();
    private long productId;
    private String commentContent;
    private long commentId;

    public String getIsMainImageIndex() {
        return isMainImageIndex;
    }

    public void setIsMainImageIndex(String isMainImageIndex) {
        this.isMainImageIndex = isMainImageIndex;
    }

    public float getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(float commentStar) {
        this.commentStar = commentStar;
    }

    public List<Photo> getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(List<Photo> commentPic) {
        this.commentPic = commentPic;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public void setProductOriginalPrice(int productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getPropertiesName() {
        return propertiesName;
    }

    public void setPropertiesName(String propertiesName) {
        this.propertiesName = propertiesName;
    }

    public int getProductSkuRelateId() {
        return productSkuRelateId;
    }

    public void setProductSkuRelateId(int productSkuRelateId) {
        this.productSkuRelateId = productSkuRelateId;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }
}

/*
 * Describes one goods line: a selection flag, a quantity with min and max bounds, price and
 * points, product, provider and relation ids, an image list, and two further id fields. All are
 * plain values behind getters and setters. Nothing here enforces the bounds or computes totals, so
 * a caller needing a line total must combine price and quantity itself.
 */
package com.calridex.haoka.model.entity;

public class GoodsInfo {

    /**
     * Choosed defaults to false and changes only through setChoosed; its getter is isChoosed,
     * following the boolean bean convention.
     */
    private boolean Choosed;
    /**
     * ProductNum is not checked against MinCount or MaxCount, so setProductNum(0), or a value
     * above MaxCount, is stored as given.
     */
    private int ProductNum;
    private int Id;
    /**
     * Price and points are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 rather
     * than an exact cent amount.
     */
    private double ProductPrice;
    private int ProductId;
    private String ProductName;
    private int ProviderId;
    private int ProductKsuRelationId;
    private int MinCount;
    private int MaxCount;
    /**
     * ImgList and ProductSkuRelation are single Strings, stored without splitting or parsing.
     */
    private String ImgList;
    private int Uid;
    private double ProductPoints;
    private String ProductSkuRelation;

    public double getProductPoints() {
        return ProductPoints;
    }

    public void setProductPoints(double productPoints) {
        ProductPoints = productPoints;
    }

    public String getProductSkuRelation() {
        return ProductSkuRelation;
    }

    public void setProductSkuRelation(String productSkuRelation) {
        ProductSkuRelation = productSkuRelation;
    }

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }

    public boolean isChoosed() {
        return Choosed;
    }

    public void setChoosed(boolean choosed) {
        Choosed = choosed;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int productNum) {
        ProductNum = productNum;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public int getProviderId() {
        return ProviderId;
    }

    public void setProviderId(int ProviderId) {
        this.ProviderId = ProviderId;
    }

    public int getProductKsuRelationId() {
        return ProductKsuRelationId;
    }

    public void setProductKsuRelationId(int ProductKsuRelationId) {
        this.ProductKsuRelationId = ProductKsuRelationId;
    }

    public int getMinCount() {
        return MinCount;
    }

    public void setMinCount(int MinCount) {
        this.MinCount = MinCount;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(int MaxCount) {
        this.MaxCount = MaxCount;
    }

    public String getImgList() {
        return ImgList;
    }

    public void setImgList(String ImgList) {
        this.ImgList = ImgList;
    }
}

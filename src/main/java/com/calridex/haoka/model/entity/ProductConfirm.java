/*
 * Describes one product line: its SKU rule name, remaining points, the vendor's id, name and icon,
 * the product id, count, name and category, a picture, the original price, a free-shipping flag, a
 * description and postage. Getters and setters pass values through unchecked. Nothing here ties
 * Postage to HasFreeMaill or multiplies OrigPrice by ProductCount, so callers derive any total
 * themselves.
 */
package com.calridex.haoka.model.entity;

public class ProductConfirm {
    private String ProductSkuName; //可变产品自己规则名称
    private double Points;//剩余积分
    private int VendorId;
    private String VendorName;
    private String ShopIcon;
    /**
     * ProductId and CategoryId are Strings here, unlike the int product id in ProductByApace and
     * the long one in OrderProductListJson. Comparing ids across these types therefore needs a
     * conversion.
     */
    private String ProductId;
    private int ProductCount;
    private String ProductName;
    private String CategoryId;
    private String PicUrl;
    private double OrigPrice;
    /**
     * Because this is a boolean, its getter is isHasFreeMaill, so bean-style tools see a property
     * named hasFreeMaill. Renaming the getter or setter changes that property name.
     */
    private boolean HasFreeMaill;
    private String Descript;
    private double Postage;

    public String getProductSkuName() {
        return ProductSkuName;
    }

    public void setProductSkuName(String productSkuName) {
        ProductSkuName = productSkuName;
    }

    public double getPoints() {
        return Points;
    }

    public void setPoints(double points) {
        Points = points;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public double getOrigPrice() {
        return OrigPrice;
    }

    public void setOrigPrice(double origPrice) {
        OrigPrice = origPrice;
    }

    public boolean isHasFreeMaill() {
        return HasFreeMaill;
    }

    public void setHasFreeMaill(boolean hasFreeMaill) {
        HasFreeMaill = hasFreeMaill;
    }

    public String getDescript() {
        return Descript;
    }

    public void setDescript(String descript) {
        Descript = descript;
    }

    public double getPostage() {
        return Postage;
    }

    public void setPostage(double postage) {
        Postage = postage;
    }

    public String getShopIcon() {
        return ShopIcon;
    }

    public void setShopIcon(String shopIcon) {
        ShopIcon = shopIcon;
    }

    public int getVendorId() {
        return VendorId;
    }

    public void setVendorId(int vendorId) {
        VendorId = vendorId;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }
}

/*
 * Holds one previously ordered product: its id, SKU, name, properties text, image field and price.
 * Nothing is parsed here, so propertiesName stays raw JSON text that a reader must decode to get
 * the attribute pairs. sellPrice is an int and holds only whole units. Fields missing from the
 * reply default to 0 or null.
 */
package com.calridex.haoka.model.entity;

/**
 * A product of /order/getUsedOrderList. propertiesName is a JSON array text of {attrKey, attrValue}.
 */
public class AlwaysListJson {

    private long productId;
    private String productName;
    private int productSkuRelateId;
    private String propertiesName;
    private String isMainImageIndex;
    private int sellPrice;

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

    public int getProductSkuRelateId() {
        return productSkuRelateId;
    }

    public void setProductSkuRelateId(int productSkuRelateId) {
        this.productSkuRelateId = productSkuRelateId;
    }

    public String getPropertiesName() {
        return propertiesName;
    }

    public void setPropertiesName(String propertiesName) {
        this.propertiesName = propertiesName;
    }

    public String getIsMainImageIndex() {
        return isMainImageIndex;
    }

    public void setIsMainImageIndex(String isMainImageIndex) {
        this.isMainImageIndex = isMainImageIndex;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }
}

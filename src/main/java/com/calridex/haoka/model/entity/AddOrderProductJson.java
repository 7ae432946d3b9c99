/*
 * A plain request item that names one product line with its SKU, its quantity and its province and
 * city codes. Each getter returns exactly what its setter stored, with no checks, so a count of
 * zero or below is sent unchanged. Unset ids stay 0 and unset codes stay null.
 */
package com.calridex.haoka.model.entity;

/**
 * One product of the postageList sent to calculateOrderPrice(V2); the field names are the request keys.
 */
public class AddOrderProductJson {

    private long productId;
    private int productCount;
    private int productSkuRelateId;
    private String provinceCode;
    private String cityCode;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductSkuRelateId() {
        return productSkuRelateId;
    }

    public void setProductSkuRelateId(int productSkuRelateId) {
        this.productSkuRelateId = productSkuRelateId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}

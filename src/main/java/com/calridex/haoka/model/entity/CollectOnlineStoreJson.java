/*
 * Carries one collected online store's ids, name, image, product count and score through plain
 * getters and setters, with nothing computed or checked.
 */
package com.calridex.haoka.model.entity;

public class CollectOnlineStoreJson {

    private int LiveId;
    private int ProviderId;
    private String ProviderName;
    private String ProviderImage;
    /**
     * The count is an int, so it cannot hold values above Integer.MAX_VALUE, and it reads 0 until
     * set.
     */
    private int ProductCount;
    /**
     * The score is a double that reads 0.0 until set, the same as a real score of zero.
     */
    private double ProviderScore;

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int liveId) {
        LiveId = liveId;
    }

    public int getProviderId() {
        return ProviderId;
    }

    public void setProviderId(int providerId) {
        ProviderId = providerId;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getProviderImage() {
        return ProviderImage;
    }

    public void setProviderImage(String providerImage) {
        ProviderImage = providerImage;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public double getProviderScore() {
        return ProviderScore;
    }

    public void setProviderScore(double providerScore) {
        ProviderScore = providerScore;
    }
}

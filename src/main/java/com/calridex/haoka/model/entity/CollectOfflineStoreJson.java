/*
 * Holds one collected offline store's ids, name, shop link, return points, category and score,
 * each read and written through a paired getter and setter with no checks or derived values.
 */
package com.calridex.haoka.model.entity;

public class CollectOfflineStoreJson {

    /**
     * Until set, the ints read 0, the doubles 0.0 and the strings null, so a missing number looks
     * the same as a real zero.
     */
    private int LiveId;
    private int ProviderId;
    private String ProviderName;
    private String ShopUrl;
    private double ReturnPoints;
    private String Category;
    private double ProviderScore;

    public int getLiveId() {
        return LiveId;
    }

    /**
     * The parameter liveId differs from the field LiveId only in case, and Java names are
     * case-sensitive, so the bare assignment reaches the field without this.
     */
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

    public String getShopUrl() {
        return ShopUrl;
    }

    public void setShopUrl(String shopUrl) {
        ShopUrl = shopUrl;
    }

    public double getReturnPoints() {
        return ReturnPoints;
    }

    public void setReturnPoints(double returnPoints) {
        ReturnPoints = returnPoints;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public double getProviderScore() {
        return ProviderScore;
    }

    public void setProviderScore(double providerScore) {
        ProviderScore = providerScore;
    }
}

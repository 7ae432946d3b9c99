/*
 * Holds a store's id, name, logo, follow flag and two lists, stored and returned as given with no
 * checks. Both lists are kept by reference, so a list passed to a setter and changed later shows
 * the change here.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * A store of /product/getMallMerchantDetail. haveFavorite is 1 when the user follows it.
 */
public class StoreDetailJson {

    private int mchId;
    private String mchName;
    private String logo;
    /**
     * Reads 0 until set, which is not the followed value 1.
     */
    private int haveFavorite;
    /**
     * The two lists are independent: nothing here ties a group entry to an entry of products.
     */
    private List<GroupJoinJson> groupResponseList;
    private List<StoreProductJson> products;

    public int getMchId() {
        return mchId;
    }

    public void setMchId(int mchId) {
        this.mchId = mchId;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getHaveFavorite() {
        return haveFavorite;
    }

    public void setHaveFavorite(int haveFavorite) {
        this.haveFavorite = haveFavorite;
    }

    /**
     * Returns the stored list itself, not a copy, and null until set; getProducts behaves the same
     * way.
     */
    public List<GroupJoinJson> getGroupResponseList() {
        return groupResponseList;
    }

    public void setGroupResponseList(List<GroupJoinJson> groupResponseList) {
        this.groupResponseList = groupResponseList;
    }

    public List<StoreProductJson> getProducts() {
        return products;
    }

    public void setProducts(List<StoreProductJson> products) {
        this.products = products;
    }
}

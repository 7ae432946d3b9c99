/*
 * Bundles a product detail, a group purchase record and its list of participants into one object,
 * each reachable through a getter and setter.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

public class GroupDetailJson {

    private ProductDetailJson productDetail;
    private GroupJoinJson groupPurchase;
    /**
     * The getter returns the stored list itself, not a copy, so edits through it change this
     * object, and it is null until set.
     */
    private List<GroupJoinListJson> groupPurchasePartakes;

    public ProductDetailJson getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetailJson productDetail) {
        this.productDetail = productDetail;
    }

    public GroupJoinJson getGroupPurchase() {
        return groupPurchase;
    }

    public void setGroupPurchase(GroupJoinJson groupPurchase) {
        this.groupPurchase = groupPurchase;
    }

    public List<GroupJoinListJson> getGroupPurchasePartakes() {
        return groupPurchasePartakes;
    }

    public void setGroupPurchasePartakes(List<GroupJoinListJson> groupPurchasePartakes) {
        this.groupPurchasePartakes = groupPurchasePartakes;
    }

}

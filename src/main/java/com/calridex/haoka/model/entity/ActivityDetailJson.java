package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * One block of an activity page: its group image and the products under it (/activity/getActivityProductions).
 */
public class ActivityDetailJson {

    private String groupImage;
    private List<ActivityDetailProductJson> productionList;

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public List<ActivityDetailProductJson> getProductionList() {
        return productionList;
    }

    public void setProductionList(List<ActivityDetailProductJson> productionList) {
        this.productionList = productionList;
    }
}

/*
 * The root of the nested category tree. Each top-level entry holds its second-level children in
 * mallCategoryChildList, and those hold the third level under a field of the same name. When the
 * reply omits the list it stays null, not empty.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * Top-level category of /category/getCategoryList.
 */
public class CategoryListJson {

    private int categoryId;
    private String categoryName;
    private List<CategorySecondJson> mallCategoryChildList;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CategorySecondJson> getMallCategoryChildList() {
        return mallCategoryChildList;
    }

    public void setMallCategoryChildList(List<CategorySecondJson> mallCategoryChildList) {
        this.mallCategoryChildList = mallCategoryChildList;
    }
}

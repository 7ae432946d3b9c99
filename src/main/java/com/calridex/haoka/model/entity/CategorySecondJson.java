/*
 * The middle level of the tree. It is reached through CategoryListJson's child list and holds
 * CategoryChildJson entries under a field with the same name, so that key means children at both
 * levels while the element type differs. A missing list stays null.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * Second-level category (also the rows of a store's own categories).
 */
public class CategorySecondJson {

    private int categoryId;
    private String categoryName;
    private List<CategoryChildJson> mallCategoryChildList;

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

    public List<CategoryChildJson> getMallCategoryChildList() {
        return mallCategoryChildList;
    }

    public void setMallCategoryChildList(List<CategoryChildJson> mallCategoryChildList) {
        this.mallCategoryChildList = mallCategoryChildList;
    }
}

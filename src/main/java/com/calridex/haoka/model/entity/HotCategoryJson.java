/*
 * Keeps one category's id, name and icon as plain fields behind getters and setters, with no
 * checks.
 */
package com.calridex.haoka.model.entity;

/**
 * A hot category of /category/getChildrenCategoryList.
 */
public class HotCategoryJson {

    /**
     * An int that starts at 0, so 0 cannot be told apart from an id that was never filled in.
     */
    private int categoryId;
    private String categoryName;
    private String categoryIcon;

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

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }
}

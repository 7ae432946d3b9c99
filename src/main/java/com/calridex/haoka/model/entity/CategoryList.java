/*
 * The flat form of a category. Instead of nesting, each entry gives its parent by ParentId and its
 * depth by Level, so a tree can be rebuilt by grouping entries on ParentId. The capitalised field
 * names mirror the reply's keys.
 */
package com.calridex.haoka.model.entity;

/**
 * A category with its parent id and level (1-3).
 */
public class CategoryList {

    private int CategoryId;
    private String CategoryName;
    private int ParentId;
    private int Level;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }
}

package com.calridex.haoka.model.entity;

import java.io.Serializable;

/**
 * A picked comment photo, or (add = true) the "add photo" cell of the grid. imgPath is the uploaded
 * image's address; getImg reads the same field, so the grid shows what was picked.
 */
public class Photo implements Serializable {

    private boolean add;
    private String imgPath;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImg() {
        return imgPath;
    }
}

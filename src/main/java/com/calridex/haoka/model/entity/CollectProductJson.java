/*
 * Describes one collected product for Gson: each @SerializedName ties a JSON key to a field, and
 * the getters and setters just read and write those fields.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

public class CollectProductJson {

    /**
     * InSale is an int, not a boolean, and reads 0 when the key is absent.
     */
    @SerializedName("InSale")
    private int InSale;
    @SerializedName("Points")
    private double Points;
    @SerializedName("Price")
    private double Price;
    @SerializedName("ProductImage")
    private String ProductImage;
    /**
     * Gson reads the key ProductId into projectId, so "ProductId": 42 makes getProjectId() return
     * 42; renaming the field is harmless, but changing the annotation string breaks the mapping.
     */
    @SerializedName("ProductId")
    private int projectId;
    /**
     * The key ProductName likewise fills projectName, because Gson matches the annotated name, not
     * the Java name.
     */
    @SerializedName("ProductName")
    private String projectName;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }



    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getPoints() {
        return Points;
    }

    public void setPoints(double points) {
        Points = points;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public int getInSale() {
        return InSale;
    }

    public void setInSale(int inSale) {
        InSale = inSale;
    }
}

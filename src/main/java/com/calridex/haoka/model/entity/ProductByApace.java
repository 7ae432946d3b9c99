/*
 * Holds one product summary: an int id, a name, an image string, and five doubles for price,
 * points, red packet, and the red packet and points given. Each is exposed through a plain getter
 * and setter with no checks.
 */
package com.calridex.haoka.model.entity;

public class ProductByApace {
    private int ProductId;
    private String ProductName;
    private String ImgList;
    /**
     * Price, Points and RedPacket are independent doubles, and nothing here combines them into a
     * payable total. As doubles, values such as 9.9 are not stored exactly in binary.
     */
    private double Price;
    private double Points;
    private double RedPacket;
    private double GiveRedPacket;
    private double GivePoints;


    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getImgList() {
        return ImgList;
    }

    public void setImgList(String imgList) {
        ImgList = imgList;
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

    public double getRedPacket() {
        return RedPacket;
    }

    public void setRedPacket(double redPacket) {
        RedPacket = redPacket;
    }

    public double getGiveRedPacket() {
        return GiveRedPacket;
    }

    public void setGiveRedPacket(double giveRedPacket) {
        GiveRedPacket = giveRedPacket;
    }

    public double getGivePoints() {
        return GivePoints;
    }

    public void setGivePoints(double givePoints) {
        GivePoints = givePoints;
    }
}

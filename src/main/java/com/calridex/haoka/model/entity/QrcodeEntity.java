/*
 * Carries an order record between Android components as a Parcelable: order id and code, wash
 * price, amount, car id, number and type, store id and name, and a success time. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The getters and setters only expose the fields.
 */
package com.calridex.haoka.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 二维码信息
 */
public class QrcodeEntity implements Parcelable {


    private int OrderId;
    private double WashPrice;
    private double Money;
    private String OrderCode;
    private String CarId;
    private String CarNo;
    private String CarType;
    private String StoreName;
    private int StoreId;
    private int OrderSuccessTime;

    public String getCarId() {
        return CarId;
    }

    public void setCarId(String carId) {
        CarId = carId;
    }

    /**
     * getCarNO and setCarNO use a capital O, but they read and write the CarNo field.
     */
    public String getCarNO() {
        return CarNo;
    }

    public void setCarNO(String carNO) {
        CarNo = carNO;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public double getMoney() {

        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getOrderSuccessTime() {
        return OrderSuccessTime;
    }

    public void setOrderSuccessTime(int orderSuccessTime) {
        OrderSuccessTime = orderSuccessTime;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public double getWashPrice() {
        return WashPrice;
    }

    public void setWashPrice(double washPrice) {
        WashPrice = washPrice;
    }


    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special-content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes an int, two doubles, five strings and two ints, in field order. writeString accepts
     * null, so null strings survive the round trip; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OrderId);
        dest.writeDouble(this.WashPrice);
        dest.writeDouble(this.Money);
        dest.writeString(this.OrderCode);
        dest.writeString(this.CarId);
        dest.writeString(this.CarNo);
        dest.writeString(this.CarType);
        dest.writeString(this.StoreName);
        dest.writeInt(this.StoreId);
        dest.writeInt(this.OrderSuccessTime);
    }

    public QrcodeEntity() {
    }

    /**
     * The reads must mirror writeToParcel exactly in order and type. Swapping WashPrice and Money
     * here would give each the other's value with no error, and adding a field on one side only
     * would shift every later read.
     */
    protected QrcodeEntity(Parcel in) {
        this.OrderId = in.readInt();
        this.WashPrice = in.readDouble();
        this.Money = in.readDouble();
        this.OrderCode = in.readString();
        this.CarId = in.readString();
        this.CarNo = in.readString();
        this.CarType = in.readString();
        this.StoreName = in.readString();
        this.StoreId = in.readInt();
        this.OrderSuccessTime = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild QrcodeEntity objects from
     * a Parcel, so it must stay public static final and keep that name.
     */
    public static final Parcelable.Creator<QrcodeEntity> CREATOR = new Parcelable.Creator<QrcodeEntity>() {
        @Override
        public QrcodeEntity createFromParcel(Parcel source) {
            return new QrcodeEntity(source);
        }

        @Override
        public QrcodeEntity[] newArray(int size) {
            return new QrcodeEntity[size];
        }
    };
}

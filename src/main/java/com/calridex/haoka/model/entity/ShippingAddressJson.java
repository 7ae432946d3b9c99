/*
 * Holds one address and moves it through a Parcel. writeToParcel writes the eleven fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The getters and setters read and write the fields directly.
 */
package com.calridex.haoka.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address of /address/getAddressList. isDefault is 1 for the default address. Parcelable,
 * because AddressDetailActivity receives it as an extra.
 */
public class ShippingAddressJson implements Parcelable {

    private long addressId;
    private String linkMan;
    private String linkPhone;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String streetCode;
    private String streetName;
    private String detailAddress;
    private int isDefault;

    /**
     * Needed besides the Parcel constructor so the object can be built empty and then filled
     * through setters.
     */
    public ShippingAddressJson() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: one long, nine strings, then one int. A
     * field added to one method must be added at the same place in the other, or every later read
     * takes the wrong value.
     */
    protected ShippingAddressJson(Parcel in) {
        addressId = in.readLong();
        linkMan = in.readString();
        linkPhone = in.readString();
        provinceCode = in.readString();
        provinceName = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        streetCode = in.readString();
        streetName = in.readString();
        detailAddress = in.readString();
        isDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor reads back; a null string field is
        // written as null and read back as null.
        dest.writeLong(addressId);
        dest.writeString(linkMan);
        dest.writeString(linkPhone);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(streetCode);
        dest.writeString(streetName);
        dest.writeString(detailAddress);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which holds because every field is a
        // number or a string.
        return 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<ShippingAddressJson> CREATOR = new Creator<ShippingAddressJson>() {
        @Override
        public ShippingAddressJson createFromParcel(Parcel in) {
            return new ShippingAddressJson(in);
        }

        @Override
        public ShippingAddressJson[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new ShippingAddressJson[size];
        }
    };

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}

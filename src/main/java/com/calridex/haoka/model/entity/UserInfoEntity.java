/*
 * Holds a user's profile and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel flattens eleven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. LoginRole and MyRoleLis are left out of the
 * parcel, so a copy rebuilt from a Parcel has LoginRole 0 and MyRoleLis null, whatever the
 * original held. Only Uin carries an explicit @SerializedName; the other fields rely on their
 * declared names.
 */
package com.calridex.haoka.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoEntity implements Parcelable {

    /**
     * BankCardCount : 0
     * LoginRole : 5
     * Uin : 191
     * Address : 0
     * NickName : 匿名
     * VipName : 运营专员
     * MyRoleLis : []
     */

    private int BankCardCount;
    /**
     * Not written to the parcel, so its value does not survive a parcel round trip.
     */
    private int LoginRole;
    @SerializedName("Uin")
    private int Uin;
    private int Address;
    private String NickName;
    private String AccountName;
    private String PhotoUrl;
    private String RealName;
    private String IdCard;
    private String VipName;
    private String Sex;
    private String Password;
    /**
     * Also skipped by the parcel code; a rebuilt copy holds null here, so check before iterating.
     */
    private List<MyRoleListIten> MyRoleLis;

    public int getLoginRole() {
        return LoginRole;
    }

    public void setLoginRole(int loginRole) {
        LoginRole = loginRole;
    }

    public List<MyRoleListIten> getMyRoleLis() {
        return MyRoleLis;
    }

    public void setMyRoleLis(List<MyRoleListIten> myRoleLis) {
        MyRoleLis = myRoleLis;
    }

    public int getUin() {
        return Uin;
    }

    public void setUin(int Uin) {
        this.Uin = Uin;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String IdCard) {
        this.IdCard = IdCard;
    }

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String VipName) {
        this.VipName = VipName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public int getBankCardCount() {
        return BankCardCount;
    }

    public void setBankCardCount(int BankCardCount) {
        this.BankCardCount = BankCardCount;
    }

    public int getAddress() {
        return Address;
    }

    public void setAddress(int Address) {
        this.Address = Address;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: each write must match the read at the same position
        // in the Parcel constructor. For example, swapping two strings swaps NickName and
        // AccountName on the receiving side.
        dest.writeInt(this.Uin);
        dest.writeString(this.NickName);
        dest.writeString(this.AccountName);
        dest.writeString(this.PhotoUrl);
        dest.writeString(this.RealName);
        dest.writeString(this.IdCard);
        dest.writeString(this.VipName);
        dest.writeString(this.Sex);
        dest.writeString(this.Password);
        dest.writeInt(this.BankCardCount);
        dest.writeInt(this.Address);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit no-argument
     * one that new UserInfoEntity() needs.
     */
    public UserInfoEntity() {
    }

    protected UserInfoEntity(Parcel in) {
        this.Uin = in.readInt();
        this.NickName = in.readString();
        this.AccountName = in.readString();
        this.PhotoUrl = in.readString();
        this.RealName = in.readString();
        this.IdCard = in.readString();
        this.VipName = in.readString();
        this.Sex = in.readString();
        this.Password = in.readString();
        this.BankCardCount = in.readInt();
        this.Address = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<UserInfoEntity> CREATOR = new Parcelable.Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel source) {
            return new UserInfoEntity(source);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };
}

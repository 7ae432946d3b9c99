/*
 * Holds one bank card entry: its id, card number, bank name, icon URL, card type, opening bank,
 * mobile and a selection flag. As a Parcelable it can pass between Android components, and
 * writeToParcel and the Parcel constructor must keep the same field order. It is also
 * Serializable.
 */
package com.calridex.haoka.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

//获取用户银行卡列表
public class MyBankCardListJson implements Parcelable,Serializable{

    private int BankId;
    private String BankCard;
    private String BankName;
    private String IconUrl;
    private int CardType;
    private String OpenBank;
    private String Mobile;
    /**
     * Check is not written to the parcel, so a copy built through CREATOR always starts with Check
     * false; Java serialization does carry it.
     */
    private boolean Check;

    public boolean isCheck() {
        return Check;  //默认没有选择
    }

    public void setCheck(boolean check) {
        Check = check;
    }

    public int getBankId() {
        return BankId;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public String getBankCard() {
        return BankCard;
    }

    public void setBankCard(String bankCard) {
        BankCard = bankCard;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public int getCardType() {
        return CardType;
    }

    public void setCardType(int cardType) {
        CardType = cardType;
    }

    public String getOpenBank() {
        return OpenBank;
    }

    public void setOpenBank(String openBank) {
        OpenBank = openBank;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, three Strings, int, two Strings, and the Parcel constructor
        // reads in exactly this order. A new field must go at the same position in both places.
        dest.writeInt(this.BankId);
        dest.writeString(this.BankCard);
        dest.writeString(this.BankName);
        dest.writeString(this.IconUrl);
        dest.writeInt(this.CardType);
        dest.writeString(this.OpenBank);
        dest.writeString(this.Mobile);
    }

    public MyBankCardListJson() {
    }

    protected MyBankCardListJson(Parcel in) {
        this.BankId = in.readInt();
        this.BankCard = in.readString();
        this.BankName = in.readString();
        this.IconUrl = in.readString();
        this.CardType = in.readInt();
        this.OpenBank = in.readString();
        this.Mobile = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a parcel; newArray
     * returns an array of the requested size with every slot null.
     */
    public static final Creator<MyBankCardListJson> CREATOR = new Creator<MyBankCardListJson>() {
        @Override
        public MyBankCardListJson createFromParcel(Parcel source) {
            return new MyBankCardListJson(source);
        }

        @Override
        public MyBankCardListJson[] newArray(int size) {
            return new MyBankCardListJson[size];
        }
    };
}

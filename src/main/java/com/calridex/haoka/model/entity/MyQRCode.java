/*
 * Holds a user's nickname, a QR code string and a picture URL. The field MyQRCode shares the class
 * name, so its getter reads getMyQRCode.
 */
package com.calridex.haoka.model.entity;

public class MyQRCode {

    private String NickName;
    private String MyQRCode;
    private String PicUrl;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getMyQRCode() {
        return MyQRCode;
    }

    public void setMyQRCode(String myQRCode) {
        MyQRCode = myQRCode;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }
}

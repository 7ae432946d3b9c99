/*
 * Holds four Strings: a platform code, a QR code value, a provider name and a shop URL, each with
 * a plain getter and setter. Because each field is a String, Java serialization of this
 * Serializable class needs nothing more from its contents. Fields that were never set stay null.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

public class PlatformCodeJson implements Serializable {
    private String PlatformCode;
    private String QRCode;
    private String ProviderName;
    private String ShopUrl;

    public String getPlatformCode() {
        return PlatformCode;
    }

    public void setPlatformCode(String platformCode) {
        PlatformCode = platformCode;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String qrCode) {
        QRCode = qrCode;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getShopUrl() {
        return ShopUrl;
    }

    public void setShopUrl(String shopUrl) {
        ShopUrl = shopUrl;
    }
}

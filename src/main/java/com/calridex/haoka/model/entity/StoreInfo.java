/*
 * Groups one provider's goods for display with a selection flag: provider name and id, the
 * GoodsInfo list, a Uid and Choosed. Only goodsInfos is renamed: Gson reads it from the JSON key
 * Data, while the other fields use their own names.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreInfo {

    /**商家名称*/
    private String ProviderName;
    /**商家id*/
    private int ProviderId;
    /**商家下所有的商品信息*/
    @SerializedName("Data")
    private List<GoodsInfo> goodsInfos;
    /**商家是否选中*/
    private boolean Choosed;

    private int Uid;

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }

    public String getProviderName() {
	    return ProviderName;
	}
	public void setProviderName(String providerName) {
	    ProviderName = providerName;
	}
	public int getProviderId() {
	return ProviderId;
	}
	public void setProviderId(int providerId) {
	    ProviderId = providerId;
	}

	public List<GoodsInfo> getGoodsInfos() {
		return goodsInfos;
	}

	public void setGoodsInfos(List<GoodsInfo> goodsInfos) {
	    	this.goodsInfos = goodsInfos;
	}
    /**
     * Choosed defaults to false and, not being transient, is read and written by Gson like the
     * other fields.
     */
    public boolean isChoosed() {
        return Choosed;
    }

    public void setChoosed(boolean choosed) {
        Choosed = choosed;
    }





}

/*
 * Groups one ad response into two fixed banners and a wheelAd list of adItemJson entries.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

public class AdJson {
	private BannerJson bannerOne;
	private BannerJson bannerTwo;
	private List<adItemJson> wheelAd;

	public BannerJson getBannerOne() {
		return bannerOne;
	}

	public void setBannerOne(BannerJson bannerOne) {
		this.bannerOne = bannerOne;
	}

	public BannerJson getBannerTwo() {
		return bannerTwo;
	}

	public void setBannerTwo(BannerJson bannerTwo) {
		this.bannerTwo = bannerTwo;
	}

	public List<adItemJson> getWheelAd() {
		return wheelAd;
	}

	/**
	 * The list is stored as passed, not copied, so the caller's later changes show through.
	 */
	public void setWheelAd(List<adItemJson> adItemJsons) {
		this.wheelAd = adItemJsons;
	}

}

package com.calridex.haoka.model.entity;

public class AdContents {
	private int SlideId;
	private String SlideName;
	private int ResId;
	private String SlidePicture;
	/**
	 * The sort value is held as a String, so comparing two values orders them as text rather than
	 * as numbers.
	 */
	private String SlideSort;
	private String SlideUrl;
	private String PlatformIdList;
	private String KeWord;
	private int ContentType;
	/**
	 * @return the slideId
	 */
	public int getSlideId() {
		return SlideId;
	}
	/**
	 * @param slideId the slideId to set
	 */
	public void setSlideId(int slideId) {
		SlideId = slideId;
	}
	/**
	 * @return the slideName
	 */
	public String getSlideName() {
		return SlideName;
	}
	/**
	 * @param slideName the slideName to set
	 */
	public void setSlideName(String slideName) {
		SlideName = slideName;
	}
	/**
	 * @return the resId
	 */
	public int getResId() {
		return ResId;
	}
	/**
	 * @param resId the resId to set
	 */
	public void setResId(int resId) {
		ResId = resId;
	}
	
	/**
	 * @return the slidePicture
	 */
	public String getSlidePicture() {
		return SlidePicture;
	}
	/**
	 * @param slidePicture the slidePicture to set
	 */
	public void setSlidePicture(String slidePicture) {
		SlidePicture = slidePicture;
	}
	/**
	 * @return the slideSort
	 */
	public String getSlideSort() {
		return SlideSort;
	}
	/**
	 * @param slideSort the slideSort to set
	 */
	public void setSlideSort(String slideSort) {
		SlideSort = slideSort;
	}
	/**
	 * @return the slideUrl
	 */
	public String getSlideUrl() {
		return SlideUrl;
	}
	/**
	 * @param slideUrl the slideUrl to set
	 */
	public void setSlideUrl(String slideUrl) {
		SlideUrl = slideUrl;
	}
	/**
	 * @return the platformIdList
	 */
	public String getPlatformIdList() {
		return PlatformIdList;
	}
	/**
	 * @param platformIdList the platformIdList to set
	 */
	public void setPlatformIdList(String platformIdList) {
		PlatformIdList = platformIdList;
	}
	/**
	 * @return the keWord
	 */
	public String getKeWord() {
		return KeWord;
	}
	/**
	 * @param keWord the keWord to set
	 */
	public void setKeWord(String keWord) {
		KeWord = keWord;
	}
	/**
	 * @return the contentType
	 */
	public int getContentType() {
		return ContentType;
	}
	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(int contentType) {
		ContentType = contentType;
	}

}

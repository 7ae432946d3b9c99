/*
 * Holds the options ImageManager applies to a load: gif or bitmap, center crop, circle or rounded
 * corners with a radius, placeholder, thumbnail ratio, byte output and clearing the previous load.
 * Instances come from Builder, whose defaults leave every flag off, the thumbnail at 0, the
 * placeholder null and the radius 0. Two setters let displayCircle and displayRoundRect switch a
 * shape on in an existing instance.
 */
package com.calridex.haoka.util.image;

/**
 * 可自定义imagemanager参数
 */
public class ImageManagerParam {

	/**
	 * 加载动图
	 */
	private boolean asGif;
	/**
	 * 保持图片原比例，用imageview的最短边显示
	 */
	private boolean needCenterCrop;
	/**
	 * 圆形图片
	 */
	private boolean needCircleFit;
	/**
	 * 加载中显示的占位图
	 */
	private Object placeHolder;
	/**
	 * 缩略图参数，取值0-1
	 */
	private float thumbNail;
	/**
	 * 是否要转换成byte流
	 */
	private boolean toBytes;
	/**
	 * 是否需要清除view之前的图片
     */
	private boolean clear;

	/**
	 * 是否需要圆角矩形
     */
	private boolean roundedRect;

	/**
	 * Corner radius. parseParam substitutes 15 when rounded corners are on and this value is below
	 * 1, and it rounds corners for any positive value even without the flag.
	 */
	private int radius;

	public ImageManagerParam(boolean asGif, boolean needCenterCrop, boolean needCircleFit, Object placeHolder, float thumbNail, boolean toBytes, boolean clear, boolean roundedRect, int radius) {
		this.asGif = asGif;
		this.needCenterCrop = needCenterCrop;
		this.needCircleFit = needCircleFit;
		this.placeHolder = placeHolder;
		this.thumbNail = thumbNail;
		this.toBytes = toBytes;
		this.clear = clear;
		this.roundedRect = roundedRect;
		this.radius = radius;
	}

	public boolean isToBytes() {
		return toBytes;
	}

	public boolean isAsGif() {
		return asGif;
	}

	public boolean isNeedCenterCrop() {
		return needCenterCrop;
	}

	public boolean isNeedCircleFit() {
		return needCircleFit;
	}

	/**
	 * Mutable so that displayCircle can force the circle flag on a caller-supplied instance.
	 */
	public void setNeedCircleFit(boolean needCircleFit) {
		this.needCircleFit = needCircleFit;
	}

	public Object getPlaceHolder() {
		return placeHolder;
	}

	public float getThumbNail() {
		return thumbNail;
	}

	public boolean isClear(){
		return clear;
	}

	public boolean isNeedRoundedRect() {
		return roundedRect;
	}

	/**
	 * Takes no argument, so it can only switch rounded corners on, never off.
	 */
	public void setNeedRoundedRect(){
		this.roundedRect = true;
	}

	public int getRadius(){
		return radius;
	}

	public static class Builder {
		private boolean nestedAsGif = false;
		private boolean nestedNeedCenterCrop = false;
		private boolean nestedNeedCircleFit = false;
		private Object nestedPlaceHolder;
		private float nestedThumbNail = 0.0f;
		private boolean nestedToBytes = false;
		private boolean nestedClear = false;
		private boolean nestedNeedShowRoundedRect = false;
		private int nestedRadius;

		public Builder asGif() {
			nestedAsGif = true;
			return this;
		}

		/**
		 * Undoes a previous asGif() call; whichever of the two is called last wins.
		 */
		public Builder asBitmap() {
			nestedAsGif = false;
			return this;
		}

		/**
		 * Sets the center-crop flag, which parseParam applies as centerCrop().
		 */
		public Builder fitCenter() {
			this.nestedNeedCenterCrop = true;
			return this;
		}

		public Builder asCircle() {
			this.nestedNeedCircleFit = true;
			return this;
		}

		/**
		 * Only Integer resource ids and Drawables take effect; parseParam ignores other objects.
		 */
		public Builder setPlaceHolder(Object o) {
			this.nestedPlaceHolder = o;
			return this;
		}

		public Builder setThumbNail(float f) {
			this.nestedThumbNail = f;
			return this;
		}

		public Builder toBytes() {
			this.nestedToBytes = true;
			return this;
		}

		public Builder clear(){
			this.nestedClear = true;
			return this;
		}

		public Builder asRounedRect(){
			this.nestedNeedShowRoundedRect = true;
			return this;
		}

		public Builder setRadius(int radius){
			this.nestedRadius = radius;
			return this;
		}

		/**
		 * Copies the current builder values, so later builder calls do not change instances that
		 * were already built.
		 */
		public ImageManagerParam build() {
			return new ImageManagerParam(nestedAsGif, nestedNeedCenterCrop, nestedNeedCircleFit, nestedPlaceHolder, nestedThumbNail, nestedToBytes, nestedClear, nestedNeedShowRoundedRect, nestedRadius);
		}
	}

}

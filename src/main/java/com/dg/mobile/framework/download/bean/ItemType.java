/*
 * Resource kinds, each mapped to a server code and to a directory under
 * ResourceUtility.getBaseDir(), with lookups back from codes and paths. Enum constants are single
 * shared instances, so setting forceApply or extraApply changes the flag for every user of that
 * type in the process.
 */
package com.dg.mobile.framework.download.bean;

import com.dg.mobile.framework.download.util.ResourceUtility;

import java.io.File;

/**
 * 资源类型定义
 */
public enum ItemType {
	DIR, EDU, SOFT, WALLPAPER, RING, THEME, WEATHER, STOCK, CONSTELLATION, MEDIA, PRODUCT, SOCIAL;

	private boolean forceApply = false;
	private boolean extraApply = false;
	
	public int getResTypeForServer() {
		// Only EDU, SOFT, WALLPAPER, RING and THEME have codes; the others give -1. These five
		// invert getItemType: getItemType(10) is WALLPAPER, and WALLPAPER gives 10 back.
		int resType = -1;
		switch (this) {
			case EDU:
				resType = 4;
				break;
			case SOFT:
				resType = 5;
				break;
			case WALLPAPER:
				resType = 10;
				break;
			case RING:
				resType = 3;
				break;
			case THEME:
				resType = 6;
				break;
	
			default:
				break;
		}
		return resType;
	}
	
	/**
	 * 获取类型
	 * 
	 * @param value
	 * @return
	 */
	public static ItemType getType(int value) {

		ItemType viewType = SOFT;

		// The bounds are exclusive: 350 gives THEME, but 300, 400, 500 and anything from 600 up
		// fall to SOFT.
		if (value > 300 && value < 400) {
			viewType = THEME;
		} else if (value > 400 && value < 500) {
			viewType = WALLPAPER;
		} else if (value > 500 && value < 600) {
			viewType = RING;
		}

		return viewType;
	}

	public String getFileDirPath() {
		// EDU, MEDIA, PRODUCT and SOCIAL paths have no trailing slash, while the rest end with
		// one.
		switch (this) {
		case EDU:
			return ResourceUtility.getBaseDir() + "/" + "apps" + "/" + "edu";
		case SOFT:
			return ResourceUtility.getBaseDir() + "/apps/";
		case WALLPAPER:
			return ResourceUtility.getBaseDir() + "/wallpaper/";
		case RING:
			return ResourceUtility.getBaseDir() + "/rings/";
		case THEME:
			return ResourceUtility.getBaseDir() + "/themes/";
		case MEDIA:
			return ResourceUtility.getBaseDir() + "/" + "apps" + "/" + "media";
		case PRODUCT:
			return ResourceUtility.getBaseDir() + "/" + "apps" + "/" + "product";
		case SOCIAL:
			return ResourceUtility.getBaseDir() + "/" + "apps" + "/" + "social";
		default:
			return ResourceUtility.getBaseDir() + "/";
		}
	}

	public String getTmpDir() {
		// "tmp/" is appended inside the type's directory path.
		String dir = getFileDirPath();
		// A slash is added only when missing, so EDU gives base + "/apps/edu/tmp/" and SOFT gives
		// base + "/apps/tmp/".
		String path = (dir.endsWith("/") ? dir : dir + "/") + "tmp/";

		File f = new File(path);

		if (f.exists()) {
			// A plain file at the path is deleted and replaced by a directory. mkdir creates only
			// the last level, and its result is unchecked, so the path is returned either way.
			if (!f.isDirectory()) {
				f.delete();
				f.mkdir();
			}
		} else {
			f.mkdir();
		}

		return path;
	}

	/**
	 * The type with the longest matching directory prefix wins. A null path
	 * throws NullPointerException.
	 */
	public static ItemType getItemTypeByPath(String path) {
		ItemType[] list = ItemType.values();
		ItemType best = null;

		for (ItemType itemType : list) {
			if ("".equals(itemType.getFileDirPath()))
				continue;

			// For example, base + "/apps/edu/a.apk" matches DIR, SOFT and EDU, and EDU has the
			// longest prefix. Ties keep the earlier constant because the comparison is strict, so
			// a file directly under base gives DIR.
			if (path.startsWith(itemType.getFileDirPath())
					&& (best == null || itemType.getFileDirPath().length() > best.getFileDirPath().length()))
				best = itemType;
		}

		return best;
	}

	public String getFileDirPath(String name) {

		if (name == null) {
			return getFileDirPath();
		}

		// Only four types get a name subfolder, and the others return an empty string for a
		// non-null name; RING with "abc" gives base + "/rings/abc/".
		switch (this) {
		case SOFT:
			return ResourceUtility.getBaseDir() + "/apps/" + name + "/";
		case WALLPAPER:
			return ResourceUtility.getBaseDir() + "/wallpaper/" + name + "/";
		case RING:
			return ResourceUtility.getBaseDir() + "/rings/" + name + "/";
		case THEME:
			return ResourceUtility.getBaseDir() + "/themes/" + name + "/";

		default:
			return "";
		}
	}
	
	public static ItemType getItemType(int dgSoftItemTag) {
		
		switch (dgSoftItemTag) {
		
			case 1:
				return ItemType.MEDIA;
			case 2:
				return ItemType.PRODUCT;
			case 3:
				return ItemType.RING;
			case 4:
				return ItemType.EDU;
			case 5:
				return ItemType.SOFT;
			case 6:
				return ItemType.THEME;
			case 10:
				return ItemType.WALLPAPER;
			case 23:
				return ItemType.SOCIAL;
			default:
				return ItemType.DIR;
		}
	}
	public boolean isForceApply() {
		return forceApply;
	}
	
	public void setForceApply(boolean forceApply) {
		this.forceApply = forceApply;
	}
	
	public boolean isExtraApply() {
		return extraApply;
	}
	
	public void setIsExtraUrl(boolean isExtraUrl) {
		this.extraApply = isExtraUrl;
	}
	
	/**   加载网页的字符串编码类型             */
	public String getFetchDocCharMode(){
		String charMode = "utf-8";
		return charMode;
	}
}

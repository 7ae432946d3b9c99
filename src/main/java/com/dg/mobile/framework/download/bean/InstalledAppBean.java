/*
 * ResourceBean plus update, ignore, and install size and time fields; ignore starts false.
 */
package com.dg.mobile.framework.download.bean;

public class InstalledAppBean extends ResourceBean {
	private static final long serialVersionUID = 1L;
	public String updateDetail;
	public boolean ignore = false;
	public String incSize;
	public long installSize;
	public long installTime;
}

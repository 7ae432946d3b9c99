/*
 * Local contact entry that sorts by name.
 */
package com.dg.mobile.framework.download.bean;

import java.text.Collator;
import java.util.Locale;

/**
 * 本地联系人
 */
public class ContactBean implements Comparable<ContactBean>{
	/**
	 * 联系人名称
	 */
	public String name = "";
	/**
	 * 联系人电话原始数据
	 */
	public String phone = "";
	/**
	 * 格式化后的联系人电话
	 */
	public String formatPhone = "";
	/**
	 * 是否已经邀请过
	 */
	public boolean isInvited = false;
	

	@Override
	public int compareTo(ContactBean another) {
		// Orders names by Chinese-locale Collator rules, fetching a collator on each call; a null
		// own name compares equal to any contact.
		if (name != null) {
        	return Collator.getInstance(Locale.CHINESE).compare(name, another.name);
        }
        return 0;
	}
}

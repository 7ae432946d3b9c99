/*
 * Describes a combined order by its code and id, together with the list of child orders under it.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

public class AddOrderV2Json {

	private String totalOrderCode;
	private int totalOrderId;
	/**
	 * Null until it is set or filled from JSON; no empty list is created by default.
	 */
	private List<OrderV2Json> childrenOrder;


	public List<OrderV2Json> getChildrenOrder() {
		return childrenOrder;
	}

	public void setChildrenOrder(List<OrderV2Json> childrenOrder) {
		this.childrenOrder = childrenOrder;
	}

	public String getTotalOrderCode() {
		return totalOrderCode;
	}

	public void setTotalOrderCode(String totalOrderCode) {
		this.totalOrderCode = totalOrderCode;
	}

	public int getTotalOrderId() {
		return totalOrderId;
	}

	public void setTotalOrderId(int totalOrderId) {
		this.totalOrderId = totalOrderId;
	}
}

/*
 * Holds one order's detail: its id, amount, status code, provider name, returned points and
 * payment time, each set and read with no checks.
 */
package com.calridex.haoka.model.entity;

//订单详情
public class OffOrderDetail {

	private double OrderPrice;// 订单金额
	private int OrderId;// 订单Id
	/**
	 * OrderStatus is a bare int, and the class defines no values for it.
	 */
	private int OrderStatus;// 订单状态
	private String ProviderName;// 服务商名称
	private double ReturnPoint;// 返还积分
	/**
	 * PayTime stays the raw string it was set to; nothing here parses or checks it.
	 */
	private String PayTime;// 消费时间
	
	public double getOrderPrice() {
		return OrderPrice;
	}

	public void setOrderPrice(double orderPrice) {
		OrderPrice = orderPrice;
	}

	public int getOrderId() {
		return OrderId;
	}

	public void setOrderId(int orderId) {
		OrderId = orderId;
	}

	public int getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}

	public String getProviderName() {
		return ProviderName;
	}

	public void setProviderName(String providerName) {
		ProviderName = providerName;
	}

	public double getReturnPoint() {
		return ReturnPoint;
	}

	public void setReturnPoint(double returnPoint) {
		ReturnPoint = returnPoint;
	}

	public String getPayTime() {
		return PayTime;
	}

	public void setPayTime(String payTime) {
		PayTime = payTime;
	}

}

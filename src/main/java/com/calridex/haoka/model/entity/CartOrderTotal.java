package com.calridex.haoka.model.entity;

/**
 * The JSON keys must be "OrderTotal", "OrderPoints" and "OrderTranNO", exactly as written.
 */
public class CartOrderTotal {
	private double OrderTotal;
	private double OrderPoints;
	private String OrderTranNO;
	/**
	 * @return the orderTotal
	 */
	public double getOrderTotal() {
		return OrderTotal;
	}
	/**
	 * @param orderTotal the orderTotal to set
	 */
	public void setOrderTotal(double orderTotal) {
		OrderTotal = orderTotal;
	}
	/**
	 * @return the orderPoints
	 */
	public double getOrderPoints() {
		return OrderPoints;
	}
	/**
	 * @param orderPoints the orderPoints to set
	 */
	public void setOrderPoints(double orderPoints) {
		OrderPoints = orderPoints;
	}
	/**
	 * @return the orderTranNO
	 */
	public String getOrderTranNO() {
		return OrderTranNO;
	}
	/**
	 * @param orderTranNO the orderTranNO to set
	 */
	public void setOrderTranNO(String orderTranNO) {
		OrderTranNO = orderTranNO;
	}
	
	

}

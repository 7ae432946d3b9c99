package com.calridex.haoka.model.entity;

/**
 * The keys are the capitalised field names "OrderId" and "TimeStamp".
 */
public class AddOrder {
	private String OrderId;
	private int TimeStamp;

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return OrderId;
	}

	/**
	 * @param orderId
	 *            the orderId to set
	 */
	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	/**
	 * @return the timeStamp
	 */
	public int getTimeStamp() {
		return TimeStamp;
	}

	/**
	 * @param timeStamp
	 *            the timeStamp to set
	 */
	public void setTimeStamp(int timeStamp) {
		TimeStamp = timeStamp;
	}

}

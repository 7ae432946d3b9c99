/*
 * Wraps a single long refund id with a getter and setter.
 */
package com.calridex.haoka.model.entity;

public class RefundIdJson {
	
	private long refundId;

	public long getRefundId() {
		return refundId;
	}

	public void setRefundId(long refundId) {
		this.refundId = refundId;
	}

	
}

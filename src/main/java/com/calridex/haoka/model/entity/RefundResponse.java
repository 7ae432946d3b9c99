/*
 * Java-serializable bean for a refund request's details: product and voucher images, request text
 * and code, review and handling times with their notes, state codes and a total price. It has only
 * fields and accessors; no value is checked or derived.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

/**
 * 退货申请详情
 */
public class RefundResponse implements Serializable{
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class structure.
     * Adding, removing or retyping a field changes that value, and instances serialized before the
     * change then fail to read back.
     */
    private String productImage;
    private String refundText;
    private String voucherImage;
    /**
     * refundId is a long, matching RefundIdJson, while RefundOrderProduct stores its refund id as
     * an int.
     */
    private long refundId;
    private String refundCode;
    /**
     * examineTime, refundApplayTime and dealTime are raw long values; this class applies no unit
     * or time zone, so callers decide how to turn them into dates.
     */
    private long examineTime;
    private String refundDes;
    private String auditRejectionDesc;
    /**
     * refundState and examineStatus are int codes with no meaning defined here, and both default
     * to 0 when unset.
     */
    private int refundState;
    private int examineStatus;
    private long refundApplayTime;
    private long dealTime;
    private String dealDescript;
    /**
     * refundAllPrice is an int, unlike the double prices in the product classes, so a fractional
     * total cannot be held here.
     */
    private int refundAllPrice;

    public int getRefundAllPrice() {
        return refundAllPrice;
    }

    public void setRefundAllPrice(int refundAllPrice) {
        this.refundAllPrice = refundAllPrice;
    }

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealDescript() {
        return dealDescript;
    }

    public void setDealDescript(String dealDescript) {
        this.dealDescript = dealDescript;
    }

    public String getVoucherImage() {
        return voucherImage;
    }

    public void setVoucherImage(String voucherImage) {
        this.voucherImage = voucherImage;
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getRefundText() {
        return refundText;
    }

    public void setRefundText(String refundText) {
        this.refundText = refundText;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public long getExamineTime() {
        return examineTime;
    }

    public void setExamineTime(long examineTime) {
        this.examineTime = examineTime;
    }

    public String getRefundDes() {
        return refundDes;
    }

    public void setRefundDes(String refundDes) {
        this.refundDes = refundDes;
    }

    public String getAuditRejectionDesc() {
        return auditRejectionDesc;
    }

    public void setAuditRejectionDesc(String auditRejectionDesc) {
        this.auditRejectionDesc = auditRejectionDesc;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public long getRefundApplayTime() {
        return refundApplayTime;
    }

    public void setRefundApplayTime(long refundApplayTime) {
        this.refundApplayTime = refundApplayTime;
    }
}

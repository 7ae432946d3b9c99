/*
 * Holds one complaint record: its id, the order it concerns by id and code, the reason, state and
 * type, the creation and handling times, and the handling result. All are plain fields behind
 * getters and setters.
 */
package com.calridex.haoka.model.entity;

public class ComplainJson {

    private int ComplainId;
    private int OrderId;
    private String OrderCode;
    private String ComplainReason;
    /**
     * State and type are bare ints, and this class attaches no meaning to their values.
     */
    private int ComplainState;
    private String CreateTime;
    /**
     * HandleResult and HandleTime stay null until set, so readers must allow for null.
     */
    private String HandleResult;
    private String HandleTime;
    private int ComplainType;

    public int getComplainType() {
        return ComplainType;
    }

    /**
     * The parameter differs from the field only in initial case, so the unqualified assignment
     * targets the field.
     */
    public void setComplainType(int complainType) {
        ComplainType = complainType;
    }

    public String getHandleTime() {
        return HandleTime;
    }

    public void setHandleTime(String handleTime) {
        HandleTime = handleTime;
    }

    public int getComplainId() {
        return ComplainId;
    }

    public void setComplainId(int complainId) {
        ComplainId = complainId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getComplainReason() {
        return ComplainReason;
    }

    public void setComplainReason(String complainReason) {
        ComplainReason = complainReason;
    }

    public int getComplainState() {
        return ComplainState;
    }

    public void setComplainState(int complainState) {
        ComplainState = complainState;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getHandleResult() {
        return HandleResult;
    }

    public void setHandleResult(String handleResult) {
        HandleResult = handleResult;
    }

}

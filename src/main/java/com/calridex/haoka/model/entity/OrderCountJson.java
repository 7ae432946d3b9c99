/*
 * Holds order counts by stage: all orders, waiting for payment, waiting to ship, waiting for
 * receipt and waiting for review, as ints that default to 0.
 */
package com.calridex.haoka.model.entity;

public class OrderCountJson {

    /**
     * allCount is kept as it was set and is not derived here from the other counts.
     */
    private int allCount;// 全部订单数量
    private int waitPayCount;// 待付款数量
    private int waitTransmitCount;// 待发货数量
    private int waitReceiveCount;// 待收货数量
    /**
     * waitComment drops the Count suffix that the other four fields use, so its accessors are
     * getWaitComment and setWaitComment.
     */
    private int waitComment;// 待评价数量

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public int getWaitTransmitCount() {
        return waitTransmitCount;
    }

    public void setWaitTransmitCount(int waitTransmitCount) {
        this.waitTransmitCount = waitTransmitCount;
    }

    public int getWaitReceiveCount() {
        return waitReceiveCount;
    }

    public void setWaitReceiveCount(int waitReceiveCount) {
        this.waitReceiveCount = waitReceiveCount;
    }

    public int getWaitComment() {
        return waitComment;
    }

    public void setWaitComment(int waitComment) {
        this.waitComment = waitComment;
    }
}

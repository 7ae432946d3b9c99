/*
 * Carries a payment result flag that starts false and changes only through setPaySuccess.
 */
package com.calridex.haoka.model.event;

public class WxPayEvent {
    private boolean isPaySuccess = false;

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }
}

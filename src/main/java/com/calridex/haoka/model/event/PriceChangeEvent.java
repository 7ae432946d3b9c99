/*
 * Mutable flag holder; isUp stays false until setUp changes it.
 */
package com.calridex.haoka.model.event;

public class PriceChangeEvent {

    private boolean isUp;

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }
}

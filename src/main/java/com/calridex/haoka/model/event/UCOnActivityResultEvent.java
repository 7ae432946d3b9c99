/*
 * Packs the three arguments of an onActivityResult call into one object so they travel together;
 * setters store them and getters return them unchanged.
 */
package com.calridex.haoka.model.event;

import android.content.Intent;

/**
 * Carries an onActivityResult call of the UC screens.
 */
public class UCOnActivityResultEvent {

    private int requestCode;
    private int resultCode;
    private Intent data;

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Keeps the Intent reference itself, which may be null as onActivityResult allows.
     */
    public void setData(Intent data) {
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}

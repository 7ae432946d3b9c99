/*
 * Declares the same four methods as IProfileSexView, as a separate type that extends nothing.
 */
package com.calridex.haoka.model.entity;

import android.content.Context;

public interface IProfileUploadView {

    void showLoading();

    void hideLoading();

    Context getActivityContext();

    Context getAppContext();

}

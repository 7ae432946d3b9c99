/*
 * Declares view methods to show and hide loading and to supply activity and application Contexts.
 */
package com.calridex.haoka.model.entity;

import android.content.Context;

public interface IProfileSexView {

    void showLoading();

    void hideLoading();

    Context getActivityContext();

    Context getAppContext();
}

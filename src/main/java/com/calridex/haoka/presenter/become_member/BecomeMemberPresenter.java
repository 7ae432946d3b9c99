/*
 * Presenter with an empty onDestroy that inherits only the base subscription container.
 */
package com.calridex.haoka.presenter.become_member;

import com.calridex.haoka.presenter.base.BasePresenter;

public class BecomeMemberPresenter extends BasePresenter implements IBecomeMemberPresenter {

    @Override
    public void onDestroy() {

    }

}

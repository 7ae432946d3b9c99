/*
 * Member presenter with no state or requests; its constructor and onDestroy are empty.
 */
package com.calridex.haoka.presenter.my_member;

import com.calridex.haoka.presenter.base.BasePresenter;

public class MyMemberPresenter extends BasePresenter implements IMyMemberPresenter {

    public MyMemberPresenter() {
    }

    @Override
    public void onDestroy() {

    }
}

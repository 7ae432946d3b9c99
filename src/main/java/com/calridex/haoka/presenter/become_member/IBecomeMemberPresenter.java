/*
 * Package-private presenter contract that declares nothing beyond the base onDestroy hook.
 */
package com.calridex.haoka.presenter.become_member;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IBecomeMemberPresenter extends BaseInPresenter {

}

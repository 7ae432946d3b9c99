/*
 * Contract for fetching a page of news contents by type and sort order.
 */
package com.calridex.haoka.presenter.info;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IInfoPresenter extends BaseInPresenter {

    void getInfo(int newsType, int pageIndex, int pageSize, int sortType);
}

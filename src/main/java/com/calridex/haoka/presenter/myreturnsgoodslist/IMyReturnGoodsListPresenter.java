/*
 * Declares one paged request for return goods, filtered by a status code.
 */
package com.calridex.haoka.presenter.myreturnsgoodslist;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IMyReturnGoodsListPresenter extends BaseInPresenter {
    void getReturnGoodsList(int status,int pageIndex, int pageSize);
}

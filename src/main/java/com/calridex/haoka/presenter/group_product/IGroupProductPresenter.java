/*
 * Contract for fetching one page of group products; the filter values are passed straight through
 * to the request.
 */
package com.calridex.haoka.presenter.group_product;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IGroupProductPresenter extends BaseInPresenter {

    void getGroupProductList(int cardTypeId, int pageIndex, int pageSize, int filter, int filterMsg);

}

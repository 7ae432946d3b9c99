/*
 * Contract that MoneyDetailFragment implements and MoneyDetailPresenter is constructed with;
 * setMoneyDetailList receives one page plus totals.
 */
package com.calridex.haoka.view.moneydetail;

import com.calridex.haoka.model.entity.MyCashDetailListJson;
import com.calridex.haoka.view.base.BaseInterface;

public interface MoneyDetailView extends BaseInterface {
    void setMoneyDetailList(MyCashDetailListJson myCashDetailListJson);

    void setIsEdit(boolean isEdit);

    void freshList();
}

package com.calridex.haoka.view.bankcard;

import com.calridex.haoka.model.entity.MyBankCardListJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

/**
 * 我的银行卡View
 */

public interface BankCardListView extends BaseInterface {

    /**
     * 我的银行卡列表
     *
     * @param data
     */
    void setMyBankCardList(List<MyBankCardListJson> data);


}

/*
 * Callback through which the return-goods presenter delivers one fetched page of return records to
 * the view.
 */
package com.calridex.haoka.view.myreturnsgoodslist;

import com.calridex.haoka.model.entity.ReturnGoodsListJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface MyReturnGoodsListView extends BaseInterface{
    void setReturnGoodsList(List<ReturnGoodsListJson> list);
}

/*
 * Callback contract for an evaluation screen: it receives loaded order comments through
 * setGoodsData and provider evaluations through setProductData.
 */
package com.calridex.haoka.view.my_evaluate;

import com.calridex.haoka.model.entity.MyOrderCommentList;
import com.calridex.haoka.model.entity.ProviderEvaluateListJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface MyEvaluateView extends BaseInterface {

    void setGoodsData(List<MyOrderCommentList> list);

    void setProductData(List<ProviderEvaluateListJson> list);
}

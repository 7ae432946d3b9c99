/*
 * Callback through which the return-list presenter hands a fetched page of refund order products
 * to the view.
 */
package com.calridex.haoka.view.my_return_list;

import com.calridex.haoka.model.entity.RefundOrderProduct;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

/**
 * 我的退货列表视图接口
 */
public interface MyReturnListView extends BaseInterface
{
    void setData(List<RefundOrderProduct> mVoucherGoodsBeanList);
}

package com.calridex.haoka.view.shareorder;

import com.calridex.haoka.view.base.BaseInterface;

/**
 * 晒单列表
 */
public interface ShareOrderListView extends BaseInterface {
}

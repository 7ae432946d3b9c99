package com.calridex.haoka.view.shareorder;

import com.calridex.haoka.view.base.BaseInterface;

/**
 * 评价晒单
 */
public interface IEvaShareOrder extends BaseInterface {
}

/*
 * Contract for the return-goods application screen, adding nothing to BaseInterface.
 */
package com.calridex.haoka.view.returngoods;

import com.calridex.haoka.view.base.BaseInterface;

public interface RetrunGoodsApplyView extends BaseInterface{
}

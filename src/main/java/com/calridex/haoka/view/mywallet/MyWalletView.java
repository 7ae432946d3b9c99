/*
 * Callbacks the wallet presenter uses to hand the screen its current totals and yesterday's
 * amounts.
 */
package com.calridex.haoka.view.mywallet;

import com.calridex.haoka.model.entity.MyYesterdayReward;
import com.calridex.haoka.model.entity.UserAmountEntity;
import com.calridex.haoka.view.base.BaseInterface;

public interface MyWalletView extends BaseInterface {
    void setUserAmount(UserAmountEntity entity);
    void setMyYesterdayDate(MyYesterdayReward data);

}

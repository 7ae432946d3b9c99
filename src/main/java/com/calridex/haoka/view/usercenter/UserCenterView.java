/*
 * Declares what a user center screen offers its presenter: setters that push user info, amounts,
 * MyYesterdayReward data, a login tip and MyShare data into the view, plus access to its context
 * and profile image view.
 */
package com.calridex.haoka.view.usercenter;

import android.content.Context;
import android.widget.ImageView;

import com.calridex.haoka.model.entity.MyShare;
import com.calridex.haoka.model.entity.MyYesterdayReward;
import com.calridex.haoka.model.entity.UserAmountEntity;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.view.base.BaseInterface;

public interface UserCenterView extends BaseInterface {

    /**
     * 设置用户信息
     */
    void setUserInfo(UserInfoEntity entity);

    void setUserAmount(UserAmountEntity entity);

    void setMyYesterdayDate(MyYesterdayReward reward);

    void setLoginTip(String tip);

    void setShareDate(MyShare entity);

    @Override
    Context getActivityContext();

    ImageView getProfileImageView();
}

/*
 * Contract for an account screen that is handed the default shipping address, the avatar image
 * path and the user info entity.
 */
package com.calridex.haoka.view.accountmanage;

import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.view.base.BaseInterface;

public interface IAccountManageView extends BaseInterface {

    public void setDefaultShippingAddress(ShippingAddressJson addressJson);

    public void setUserImg(String imgPath);

    public void setUserInfo(UserInfoEntity userInfo);
}

/*
 * Declares the one callback that receives a loaded list of group products; the activity and each
 * tab fragment implement it.
 */
package com.calridex.haoka.view.group_product;

import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface IGroupProductView extends BaseInterface {
    void setGroupProductList(List<GroupProductJson> groupProductList);
}

/*
 * View contract for the add-card screen: the base interface plus finish.
 */
package com.calridex.haoka.view.bankcard;

import com.calridex.haoka.view.base.BaseInterface;

public interface AddBankCardView extends BaseInterface {
    void finish();
}

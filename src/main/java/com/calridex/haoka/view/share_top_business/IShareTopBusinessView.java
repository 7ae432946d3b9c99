/*
 * Empty view contract for the top-business share screen; it adds nothing to BaseInterface.
 */
package com.calridex.haoka.view.share_top_business;

import com.calridex.haoka.view.base.BaseInterface;

interface IShareTopBusinessView extends BaseInterface {
}

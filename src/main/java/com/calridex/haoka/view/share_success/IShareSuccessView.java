/*
 * Empty view contract for the share-success screen; it adds nothing to BaseInterface.
 */
package com.calridex.haoka.view.share_success;

import com.calridex.haoka.view.base.BaseInterface;

interface IShareSuccessView extends BaseInterface {
}

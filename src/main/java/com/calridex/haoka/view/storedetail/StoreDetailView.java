/*
 * Empty interface that extends BaseInterface and declares no methods of its own.
 */
package com.calridex.haoka.view.storedetail;

import com.calridex.haoka.view.base.BaseInterface;

public interface StoreDetailView extends BaseInterface {
}

/*
 * An empty view contract for the store-evaluation screen that adds nothing to BaseInterface.
 */
package com.calridex.haoka.view.evaluation_store;

import com.calridex.haoka.view.base.BaseInterface;

public interface EvaluationStoreView extends BaseInterface {

}

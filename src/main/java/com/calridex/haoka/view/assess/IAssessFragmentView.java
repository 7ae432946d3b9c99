/*
 * Marker view contract for the review fragment, adding nothing to BaseInterface.
 */
package com.calridex.haoka.view.assess;

import com.calridex.haoka.view.base.BaseInterface;

interface IAssessFragmentView extends BaseInterface {
}

/*
 * Marker view interface for the launch screen; it adds nothing to BaseInterface.
 */
package com.calridex.haoka.view.launch;

import com.calridex.haoka.view.base.BaseInterface;

public interface ILaunchView extends BaseInterface {
}

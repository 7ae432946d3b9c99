/*
 * Package-private view interface that declares no methods.
 */
package com.calridex.haoka.view.fill_order;

interface IFillOrderView {

}

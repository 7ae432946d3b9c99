/*
 * Empty package-private interface for the area view; it declares no methods.
 */
package com.calridex.haoka.view.area;

interface IAreaView {
}

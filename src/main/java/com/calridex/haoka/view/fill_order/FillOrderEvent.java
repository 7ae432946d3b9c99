/*
 * Empty event type with no fields or methods.
 */
package com.calridex.haoka.view.fill_order;

public class FillOrderEvent {
}

/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.calridex.haoka.model.entity;

public class PayMoney {
}

/*
 * Declares no fields or methods; instances carry no data.
 */
package com.calridex.haoka.model.entity;

public class ReturnGoodsListJson {
}

/*
 * Declares no fields, so an instance carries no data.
 */
package com.calridex.haoka.model.entity;

public class CollectJson {
}

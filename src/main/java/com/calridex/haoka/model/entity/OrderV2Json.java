package com.calridex.haoka.model.entity;

/**
 * A child order of AddOrderV2Json.
 */
public class OrderV2Json {
}

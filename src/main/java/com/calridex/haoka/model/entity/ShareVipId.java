/*
 * Holds one private int Id and declares no accessors or constructors.
 */
package com.calridex.haoka.model.entity;

public class ShareVipId {
    private int Id;
}

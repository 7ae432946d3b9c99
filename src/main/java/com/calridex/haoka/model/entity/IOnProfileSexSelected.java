/*
 * Declares a single-method callback that receives an int, so a lambda can implement it.
 */
package com.calridex.haoka.model.entity;

public interface IOnProfileSexSelected {

    void onSelected(int sex);
}

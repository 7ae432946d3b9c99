/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.calridex.haoka.widget.expandtabview;

public class SearchTabMiddle {
}

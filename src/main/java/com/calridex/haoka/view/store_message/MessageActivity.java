/*
 * Declares an empty class with no fields or methods.
 */
package com.calridex.haoka.view.store_message;

public class MessageActivity {
}

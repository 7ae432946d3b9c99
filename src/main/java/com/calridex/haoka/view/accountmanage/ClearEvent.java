/*
 * Empty marker event posted on EventBus after a successful logout.
 */
package com.calridex.haoka.view.accountmanage;

public class ClearEvent {
}

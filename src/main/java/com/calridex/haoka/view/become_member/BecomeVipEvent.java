/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.calridex.haoka.view.become_member;

public class BecomeVipEvent {
}

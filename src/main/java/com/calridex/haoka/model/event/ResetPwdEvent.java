/*
 * Marker event with no fields or state; its type is the whole message.
 */
package com.calridex.haoka.model.event;

public class ResetPwdEvent {

    public ResetPwdEvent(){

    }
}

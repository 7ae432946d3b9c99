/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.calridex.haoka.view.notification;

public class NotificationEvent {
}

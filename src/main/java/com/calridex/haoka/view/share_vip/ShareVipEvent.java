/*
 * Declares an empty class whose instances carry no data at all.
 */
package com.calridex.haoka.view.share_vip;

public class ShareVipEvent {
}

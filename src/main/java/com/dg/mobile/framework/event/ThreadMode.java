/*
 * Lists four thread modes that an event delivery can be tagged with.
 */
package com.dg.mobile.framework.event;

public enum ThreadMode {
    POSTING,

    MAIN,

    BACKGROUND,

    ASYNC
}

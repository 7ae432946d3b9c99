/*
 * Contract for objects that expose a readable and writable execution scope object.
 */
package com.dg.mobile.framework.event.util;

public interface HasExecutionScope {
    Object getExecutionScope();

    void setExecutionScope(Object scope);
}

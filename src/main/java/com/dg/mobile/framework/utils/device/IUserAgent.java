package com.dg.mobile.framework.utils.device;

/**
 * Supplies the User-Agent text that requests of this app carry.
 */
public interface IUserAgent {
    String getUserAgent();
}

/*
 * Checks MD5.getMD5Value against a known hash, and that DesUtil.decode with the same key returns
 * the text DesUtil.encode produced, non-ASCII characters included, while another key does not.
 */
package com.dg.mobile.framework.utils.sercet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Passwords are sent as their MD5; the stored login round-trips through DES with its key only. */
@RunWith(RobolectricTestRunner.class)
public class HashAndCipherTest {

    @Test
    public void md5HashesAndDesRoundTrips() {
        // The well-known MD5 of "123456", in lowercase hex.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMD5Value("123456"));

        String login = "{\"uid\":7,\"token\":\"abc\",\"userNick\":\"小咖\"}";
        String stored = DesUtil.encode(login, "DES_KEY_PLACEHOLDER");
        assertNotEquals(login, stored);
        assertEquals(login, DesUtil.decode(stored, "DES_KEY_PLACEHOLDER"));
        // Only inequality is required of a wrong key, not an exception.
        assertNotEquals(login, DesUtil.decode(stored, "ANOTHER_KEY_1234"));
    }
}

/*
 * Builds the Qiyu chat options twice: once logged out, and once after the seed user has logged in
 * through the login screen. Only the second build must carry the stored user photo as the right
 * avatar. Title centering and a status-bar notification config are expected both times.
 */
package com.calridex.haoka.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.model.UCLoginManager;
import com.qiyukf.unicorn.api.YSFOptions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Qiyu chat options show the logged-in user's photo as the right avatar, the library's default otherwise. */
@RunWith(RobolectricTestRunner.class)
public class MyYSFOptionTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void avatarFollowsTheLogin() {
        YSFOptions guest = MyYSFOption.setMyYSFOption(RuntimeEnvironment.getApplication());
        assertNull(guest.uiCustomization.rightAvatar);
        assertTrue(guest.uiCustomization.titleCenter && guest.statusBarNotificationConfig != null);
        // The login goes through the real login screen, so the stored photo comes from the
        // server's user record.
        AppRunner.login();
        YSFOptions user = MyYSFOption.setMyYSFOption(RuntimeEnvironment.getApplication());
        assertEquals(UCLoginManager.getLoginEn(RuntimeEnvironment.getApplication()).getUserPhoto(), user.uiCustomization.rightAvatar);
        assertTrue(user.uiCustomization.rightAvatar.endsWith("/img/avatar1.png"));
    }
}

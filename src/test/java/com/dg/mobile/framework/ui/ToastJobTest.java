/*
 * Shows one toast from the test thread and requests another from a worker thread, reading the
 * latest toast text from Robolectric's ShadowToast after each.
 */
package com.dg.mobile.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dg.mobile.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Toasts show their text or string resource, also when asked for from a worker thread. */
@RunWith(RobolectricTestRunner.class)
public class ToastJobTest {

    @Test
    public void toastShowsTextFromAnyThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Called on the main thread, so the toast is recorded at once.
        ToastUtil.showLongToastByText(app, "订单已取消");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        Thread worker = new Thread(() -> ToastUtil.makeToast(app, R.string.outside_chain_invalid));
        worker.start();
        // Joining ensures the request was made, and idling the looper runs anything the worker
        // posted to the main thread before the text is read.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.outside_chain_invalid), ShadowToast.getTextOfLatestToast());
    }
}

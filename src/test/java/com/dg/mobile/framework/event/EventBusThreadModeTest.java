/*
 * Registers one subscriber whose handlers use the MAIN, BACKGROUND and ASYNC modes plus the
 * default mode, and records the thread each handler ran on. It posts three times: from a worker
 * thread, from the main thread, and after unregistering. Handlers can finish at different times,
 * so each check waits until all four entries exist. The map is concurrent because handlers write
 * to it from several threads.
 */
package com.dg.mobile.framework.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.calridex.haoka.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Events posted on the framework's bus reach each handler on the thread its ThreadMode asks for. */
@RunWith(RobolectricTestRunner.class)
public class EventBusThreadModeTest {

    public static class LoginDone {
    }

    public static class Screen {
        /**
         * Keyed by handler mode, so each post overwrites the previous entry and clearing it starts
         * a fresh round.
         */
        final Map<String, Thread> seen = new ConcurrentHashMap<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMain(LoginDone e) {
            seen.put("main", Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onBackground(LoginDone e) {
            seen.put("background", Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onAsync(LoginDone e) {
            seen.put("async", Thread.currentThread());
        }

        /**
         * Taking Object means this handler also receives LoginDone, which is why four entries are
         * expected per post. The default mode runs it on the posting thread, as asserted below.
         */
        @Subscribe
        public void onPosting(Object e) {
            seen.put("posting", Thread.currentThread());
        }
    }

    @Test
    public void postReachesEachHandlerOnItsThread() throws Exception {
        Thread main = Looper.getMainLooper().getThread();
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);

        Thread worker = new Thread(() -> EventBus.getDefault().post(new LoginDone()));
        worker.start();
        // Joining ensures post has returned before the wait starts.
        worker.join();
        // Waits up to 5000 ms for all four handlers to have run.
        assertTrue(AppRunner.waitFor(() -> screen.seen.size() == 4, 5000));
        assertEquals(main, screen.seen.get("main"));
        assertEquals(worker, screen.seen.get("posting"));
        assertEquals(worker, screen.seen.get("background"));
        // ASYNC uses a thread of its own, neither the poster nor the main thread.
        assertNotEquals(worker, screen.seen.get("async"));
        assertNotEquals(main, screen.seen.get("async"));

        // posted on the main thread, background handlers move off it
        screen.seen.clear();
        // Posted from the test thread, which is the main looper's thread here, so MAIN runs inline
        // and BACKGROUND has to move to another thread.
        EventBus.getDefault().post(new LoginDone());
        assertTrue(AppRunner.waitFor(() -> screen.seen.size() == 4, 5000));
        assertEquals(main, screen.seen.get("main"));
        assertNotEquals(main, screen.seen.get("background"));

        EventBus.getDefault().unregister(screen);
        screen.seen.clear();
        EventBus.getDefault().post(new LoginDone());
        // After unregistering, a 300 ms pause gives any stray delivery time to appear before the
        // map is checked for emptiness.
        AppRunner.settle(300);
        assertTrue(screen.seen.isEmpty());
    }
}

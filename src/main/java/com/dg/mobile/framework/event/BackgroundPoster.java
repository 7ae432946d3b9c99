/*
 * Delivers events to subscribers on a worker thread taken from the EventBus executor. enqueue
 * appends a PendingPost and submits this runnable only when no loop is running. run then drains
 * the queue through eventBus.invokeSubscriber until the queue stays empty. The executorRunning
 * flag, guarded by this object's monitor, keeps at most one run loop active.
 */
package com.dg.mobile.framework.event;

import android.util.Log;

final class BackgroundPoster implements Runnable {

    private final PendingPostQueue queue;
    private final EventBus eventBus;

    private volatile boolean executorRunning;

    BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            // While a loop is draining, further enqueues reuse it instead of submitting another
            // task.
            if (!executorRunning) {
                executorRunning = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean released = false;
    	PendingPost pendingPost = null;
        try {
            try {
                while (true) {
                	pendingPost = queue.poll(1000);
                    if (pendingPost == null) {
                        // Re-polling under the lock that enqueue also holds closes a gap. A post
                        // added after the timed poll is either found here, or its enqueue sees the
                        // cleared flag and starts a new run, so no post is stranded.
                        synchronized (this) {
                            // Check again, this time in synchronized
                        	pendingPost = queue.poll();
                            if (pendingPost == null) {
                                executorRunning = false;
                                released = true;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // After an interrupt the flag is still cleared, so the next enqueue can restart
            // delivery.
            if (!released) {
                synchronized (this) {
                    executorRunning = false;
                }
            }
        }
    }

}

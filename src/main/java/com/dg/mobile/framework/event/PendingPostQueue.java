/*
 * FIFO queue of PendingPost items linked through their next field, with head and tail pointers.
 * Every method locks the queue, and the notifyAll in enqueue wakes a consumer blocked in the timed
 * poll.
 */
package com.dg.mobile.framework.event;

final class PendingPostQueue {

    private PendingPost head;
    private PendingPost tail;

    synchronized void enqueue(PendingPost pendingPost) {
        if (pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        // Head and tail are meant to be both null or both set; a head without a tail throws
        // instead of being patched.
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            tail = head = pendingPost;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    synchronized PendingPost poll() {
    	PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
        }
        return pendingPost;
    }

    /**
     * Waits at most once, so it can return null after the timeout or an early wakeup; an interrupt
     * during the wait propagates to the caller.
     */
    synchronized PendingPost poll(int maxMillisToWait) throws InterruptedException {
        if (head == null) {
            wait(maxMillisToWait);
        }
        return poll();
    }

}

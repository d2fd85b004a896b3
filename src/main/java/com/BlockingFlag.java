/*
 * One-shot latch on the object's monitor: awaitSignal blocks until trySignal sets the flag, only
 * the first trySignal after a reset succeeds and wakes waiters, and reset rearms it.
 */
package com;

public final class BlockingFlag {
    public boolean signaled;

    // The argument is not used.
    public BlockingFlag(int ignored) {}

    public final synchronized void awaitSignal() throws InterruptedException {
        // The loop rechecks after each wake, so spurious wakeups keep waiting.
        while (!this.signaled) {
            wait();
        }
    }

    public final synchronized void reset() {
        this.signaled = false;
    }

    public final synchronized boolean trySignal() {
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }
}

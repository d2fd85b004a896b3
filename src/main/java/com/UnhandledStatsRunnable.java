/*
 * Holds a stats Message and, when run, throws an AssertionError naming that message's what code.
 */
package com;

import android.os.Message;

public final class UnhandledStatsRunnable implements Runnable {
    public final Message message;

    public UnhandledStatsRunnable(Message message) {
        this.message = message;
    }

    @Override
    public final void run() {
        throw new AssertionError("Unhandled stats message." + this.message.what);
    }
}

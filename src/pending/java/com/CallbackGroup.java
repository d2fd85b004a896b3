/*
 * Wraps an array of CallbackEntry items together with an invoked flag that starts false;
 * verifyEntries walks the whole array.
 */
package com;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackGroup {
    public final AtomicBoolean invoked = new AtomicBoolean(false);
    public final CallbackEntry[] entries;

    static {
        new CallbackGroup(new CallbackEntry[0]);
    }

    public CallbackGroup(CallbackEntry[] callbackEntries) {
        this.entries = callbackEntries;
    }

    public final void verifyEntries() {
        for (CallbackEntry callbackEntry : this.entries) {
            // getClass throws NullPointerException on a null entry, so the loop stops at the first
            // null element.
            callbackEntry.getClass();
        }
    }
}

/*
 * Binder stub that hands a received trigger-URI list to a waiting thread: onResult stores the list
 * in the shared reference and wakes every thread waiting on that reference's monitor.
 */
package com;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends ListTransactStub {

    public final AtomicReference result;

    public TriggerUrisCallbackStub(AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        result = atomicReference;
    }

    @Override
    public final void onResult(List list) {
        AtomicReference atomicReference = result;
        synchronized (atomicReference) {
            // Setting the value and calling notifyAll under the same lock means a waiter that
            // checks the value under that lock cannot miss the signal.
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}

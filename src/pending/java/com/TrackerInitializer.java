/*
 * Persists the pending event collection and replaces it with an empty one. The work is skipped
 * when EventQueue is in CrashShield's shielded set, and any throwable is handed to CrashShield.
 */
package com;

public final class TrackerInitializer implements Runnable {
    @Override
    public final void run() {
        if(CrashShield.shieldedObjects.contains(EventQueue.class)) {
            return;
        }
        try {
            EventStore.persist(EventQueue.pendingEvents);
            // The collection is replaced only after persist returns, so the events stay queued if
            // persist throws.
            EventQueue.pendingEvents = new EventCollection();
        }
        catch(Throwable throwable0) {
            CrashShield.handleThrowable(throwable0, EventQueue.class);
        }
    }
}

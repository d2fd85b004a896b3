package com;

/**
 * Watches the session and cleans up with its own (unshared) session cleaner.
 */
public final class SessionWatcher implements LastSyncRef {
    public final NavigationState contexts;
    public final SessionCleaner sessionCleaner;

    public SessionWatcher(NavigationState contexts, SessionCleaner sessionCleaner) {
        this.contexts = contexts;
        this.sessionCleaner = sessionCleaner;
    }

    /** When the session last synced (epoch millis), as the main activity's deep-link check reads it; null: none recorded. */
    @Override
    public Long getValue() {
        return null;
    }
}

package com;

/**
 * Watches the session and cleans up with its own (unshared) session cleaner.
 */
public final class SessionWatcher {
    public final NavigationState contexts;
    public final SessionCleaner sessionCleaner;

    public SessionWatcher(NavigationState contexts, SessionCleaner sessionCleaner) {
        this.contexts = contexts;
        this.sessionCleaner = sessionCleaner;
    }
}

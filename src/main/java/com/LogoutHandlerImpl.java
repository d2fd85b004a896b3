package com;

import dagger.Lazy;

/**
 * Logs out: the session cleaner is held lazily, so building the handler pulls in nothing of the
 * logout chain until a logout needs it.
 */
public final class LogoutHandlerImpl implements LogoutHandler {
    public final NavigationState contexts;
    public final Lazy<SessionCleaner> sessionCleaner;

    public LogoutHandlerImpl(NavigationState contexts, Lazy<SessionCleaner> sessionCleaner) {
        this.contexts = contexts;
        this.sessionCleaner = sessionCleaner;
    }

    @Override
    public void openApp() {
        sessionCleaner.get().reset();
    }
}

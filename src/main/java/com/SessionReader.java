package com;

/**
 * Reads the current session from the session store (one per caller).
 */
public final class SessionReader {
    public final AccountStore sessionStore;

    public SessionReader(AccountStore sessionStore) {
        this.sessionStore = sessionStore;
    }
}

package com;

/**
 * Supplies the current session information.
 */
public interface SessionProvider {
    SessionInfo getSession();
}

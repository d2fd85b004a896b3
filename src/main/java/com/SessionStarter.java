package com;

/**
 * Starts the session through the session manager when the startup gate opens.
 */
public final class SessionStarter {
    public final SessionManager sessionManager;

    public SessionStarter(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}

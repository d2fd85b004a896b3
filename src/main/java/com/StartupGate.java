package com;

/**
 * The gate the app's startup waits on: it starts the session.
 */
public final class StartupGate {
    public final SessionStarter sessionStarter;

    public StartupGate(SessionStarter sessionStarter) {
        this.sessionStarter = sessionStarter;
    }
}

package com;

/**
 * A binding type of the app graph; AppComponent provides it through SessionCleanerImpl.
 */
public interface SessionCleaner {
    /** Starts the app's launcher activity in a fresh task, so the app opens at its start screen. */
    void reset();
}

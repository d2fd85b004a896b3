package com;

/**
 * A binding type of the app graph: the session; AppComponent provides it through
 * SessionManagerImpl.
 */
public interface SessionManager {
}

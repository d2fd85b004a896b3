package com;

/**
 * A binding type of the app graph: the session's events; AppComponent provides it through
 * SessionEventsImpl.
 */
public interface SessionEvents {
}

package com;

/**
 * The graph's session events.
 */
public final class SessionEventsImpl implements SessionEvents {
}

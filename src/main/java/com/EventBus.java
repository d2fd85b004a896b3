package com;

/**
 * The app-wide event bus of the graph: push tokens, ratings, alerts and reviews are posted through
 * the one scoped instance.
 */
public final class EventBus {
}

package com;

/**
 * The realtime socket's reconnect policy that the graph binds.
 */
public final class DefaultReconnectPolicy implements ReconnectPolicy {
}

package com;

/**
 * A binding type of the app graph: when the realtime socket reconnects; AppComponent provides it
 * through DefaultReconnectPolicy.
 */
public interface ReconnectPolicy {
}

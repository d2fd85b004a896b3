package com;

/**
 * A binding type of the app graph: the device's connectivity; AppComponent provides it through
 * ConnectivityMonitorImpl.
 */
public interface ConnectivityMonitor {
    /** Tells the listener each time a network becomes available (the stream managers retry then). */
    void addListener(ApplicationContextListener listener);
}

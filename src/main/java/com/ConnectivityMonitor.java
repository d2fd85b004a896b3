package com;

/**
 * A binding type of the app graph: the device's connectivity; AppComponent provides it through
 * ConnectivityMonitorImpl.
 */
public interface ConnectivityMonitor {
}

package com;

/**
 * A binding type of the app graph: the host overrides that the host source applies; AppComponent
 * provides it through ConfigHostOverrides.
 */
public interface HostOverrides {
}

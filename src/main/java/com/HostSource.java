package com;

/**
 * A binding type of the app graph: where the app's hosts come from; AppComponent provides it
 * through HostSourceImpl.
 */
public interface HostSource {
}

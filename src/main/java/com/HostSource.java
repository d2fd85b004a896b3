package com;

/**
 * A binding type of the app graph: the stage the app talks to (getSession); AppComponent provides
 * it through HostSourceImpl.
 */
public interface HostSource extends SessionProvider2 {
}

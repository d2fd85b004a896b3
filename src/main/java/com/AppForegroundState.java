package com;

/**
 * A binding type of the app graph; AppComponent provides it through AppForegroundStateImpl.
 */
public interface AppForegroundState {

    /** The app's user agent (the gRPC channels send it): parts separated by ';'. */
    String getName();
}

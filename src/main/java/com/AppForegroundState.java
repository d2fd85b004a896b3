package com;

/**
 * A binding type of the app graph; AppComponent provides it through AppForegroundStateImpl.
 */
public interface AppForegroundState {
}

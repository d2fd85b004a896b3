/*
 * Read-only accessors for a StateTracker, StateSettings and an enabled flag.
 */
package com;

public interface StateHolder13 {
    StateTracker getTracker();
    StateSettings getSettings();
    boolean isEnabled();
}

/*
 * A Route carrying one boolean, fixed at construction.
 */
package com;

public final class FlagValue implements Route {
    public final boolean enabled;

    public FlagValue(boolean enabled) {
        this.enabled = enabled;
    }
}

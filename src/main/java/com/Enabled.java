/*
 * Contract for anything that reports whether it is enabled.
 */
package com;

public abstract interface Enabled {
    public abstract boolean isEnabled();
}

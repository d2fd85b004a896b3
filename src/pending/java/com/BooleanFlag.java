/*
 * Holds one boolean, set at construction, as a Flag implementation.
 */
package com;

public final class BooleanFlag implements Flag {
    public final boolean enabled;

    public BooleanFlag(boolean z) {
        this.enabled = z;
    }
}

/*
 * Immutable pair of a name and a boolean flag, set once at construction.
 */
package com;

public final class NamedFlag {
    public final String name;
    public final boolean value;

    public NamedFlag(String str, boolean z) {
        this.name = str;
        this.value = z;
    }
}

/*
 * Immutable holder for a single string value, which the constructor accepts as given.
 */
package com;

public final class Tag2 {
    public final String value;

    public Tag2(String str) {
        this.value = str;
    }
}

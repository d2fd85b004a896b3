/*
 * Immutable holder for one name string, set once at construction.
 */
package com;

public final class ElementName {
    public final String name;

    public ElementName(String str) {
        this.name = str;
    }
}

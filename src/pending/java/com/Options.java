/*
 * Holds one optional Category2 config; the no-argument constructor leaves it null.
 */
package com;

public final class Options {
    public final Category2 config;

    public Options() {
        this(null);
    }

    public Options(Category2 category) {
        this.config = category;
    }
}

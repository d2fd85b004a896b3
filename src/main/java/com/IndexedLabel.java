/*
 * Immutable pair of an int version and a label string.
 */
package com;

public final class IndexedLabel {
    public final int version;
    public final String label;

    public IndexedLabel(int version, String label) {
        this.version = version;
        this.label = label;
    }
}

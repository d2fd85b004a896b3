/*
 * A SearchEvent carrying one immutable int index set at construction.
 */
package com;

public final class IndexHolder implements SearchEvent {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}

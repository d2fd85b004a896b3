/*
 * Snapshot source whose state is a ListSnapshot built from the inherited value. That value must be
 * a List or the cast fails.
 */
package com;

import java.util.List;

public final class ListSnapshotSource extends SnapshotSource {

    @Override
    public final ListSnapshot createState() {
        return new ListSnapshot((List) value);
    }

    // never meant to be used; always throws
    public ListSnapshotSource() {
        super(0);
        throw null;
    }

    /**
     * The usable constructor, which passes both arguments to the superclass.
     */
    public ListSnapshotSource(int i, Object o) {
        super(i, o);
    }
}

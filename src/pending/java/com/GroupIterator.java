/*
 * Read-only iterator over the sibling groups of a slot table between two indices. It records the
 * table version at creation and fails if the table is open for writing then, or if the version
 * changes before a later next. Each step advances the cursor by the current group's size, so
 * nested groups are skipped.
 */
package com;

import androidx.compose.runtime.SlotTable;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class GroupIterator implements Iterator<Object>, ViewGroupIteratorMarker {

    @NotNull
    public final SlotTable group;
    public final int endIndex;
    public int cursor;
    public final int expectedVersion;

    public GroupIterator(@NotNull SlotTable table, int startIndex, int endIndex) {
        this.group = table;
        this.endIndex = endIndex;
        this.cursor = startIndex;
        this.expectedVersion = table.version;
        if (table.writer) {
            SlotTables.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.endIndex;
    }

    @Override
    public final Object next() {
        // The check runs on each next call, not in hasNext, so a change is only noticed when an
        // element is fetched.
        if (this.group.version != this.expectedVersion) {
            SlotTables.throwConcurrentModification();
        }
        int index = this.cursor;
        // Example: at index 3 with a group size of 4, the next sibling group starts at 7.
        this.cursor = SlotTables.groupSize(index, this.group.groups) + index;
        return new TableGroup(this.group, index, this.expectedVersion);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

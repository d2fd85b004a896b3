/*
 * Pairs a NavSnapshot with a list of outdated host entries as one value held in final fields.
 * Equality and hashing use both parts, so two items built from equal parts match in hashed
 * collections.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class OutdatedHostEntriesQueueItem<T, S> {
    @NotNull
    public final ArrayList outdatedHostEntries;
    @NotNull
    public final NavSnapshot<T, S> snapshot;

    public OutdatedHostEntriesQueueItem(@NotNull NavSnapshot snapshot, @NotNull ArrayList outdatedHostEntries) {
        this.snapshot = snapshot;
        this.outdatedHostEntries = outdatedHostEntries;
    }

    /**
     * Items are equal when the snapshots are equal and the lists hold equal elements in the same
     * order, as ArrayList.equals decides.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutdatedHostEntriesQueueItem)) {
            return false;
        }
        OutdatedHostEntriesQueueItem other = (OutdatedHostEntriesQueueItem) obj;
        return this.snapshot.equals(other.snapshot) && this.outdatedHostEntries.equals(other.outdatedHostEntries);
    }

    /**
     * Adds the list hash to 31 times the snapshot hash; a list hash of 5 and a snapshot hash of 2
     * give 5 + 62 = 67. Changing the list after the item enters a hashed collection changes this
     * value.
     */
    @Override
    public final int hashCode() {
        return this.outdatedHostEntries.hashCode() + (snapshot.hashCode() * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "OutdatedHostEntriesQueueItem(snapshot=" + this.snapshot + ", outdatedHostEntries=" + this.outdatedHostEntries + ")";
    }
}

/*
 * Snapshot record holding an immutable list value plus write and read counters. assign copies all
 * three fields from another record under the global snapshot lock. create and withId make new
 * records that carry only the current value.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class SnapshotState<T> extends SnapshotRecord {

    @NotNull
    public ImmutableList2<? extends T> value;
    public int writes;
    public int reads;

    public SnapshotState(long j, @NotNull ImmutableList2<? extends T> immutableList2) {
        super(j);
        this.value = immutableList2;
    }

    @Override // com.SnapshotRecord
    public final void assign(@NotNull SnapshotRecord record) {
        // Taking the global lock means a reader holding it never sees the value updated without
        // the matching counters.
        synchronized (SnapshotGlobals.lock) {
            this.value = ((SnapshotState) record).value;
            this.writes = ((SnapshotState) record).writes;
            this.reads = ((SnapshotState) record).reads;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // com.SnapshotRecord
    @NotNull
    public final SnapshotRecord create() {
        // create stamps the copy with the id of the current snapshot.
        return withId(MapStateUtils.current().getId());
    }

    @Override // com.SnapshotRecord
    @NotNull
    public final SnapshotRecord withId(long j) {
        // The new record's counters start at zero, since only the id and value are passed on.
        return new SnapshotState<>(j, this.value);
    }
}

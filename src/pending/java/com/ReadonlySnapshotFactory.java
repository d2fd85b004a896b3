/*
 * Creates a read-only snapshot for a given set of snapshot ids. It takes the next id from the
 * global counter and attaches the read observer fixed at construction.
 */
package com;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadonlySnapshotFactory implements Function1 {
    public final Function1<Object, Unit> readObserver;

    public ReadonlySnapshotFactory(Function1<Object, Unit> function1) {
        this.readObserver = function1;
    }

    @Override
    public final Object invoke(Object idSet) {
        SnapshotIdSet snapshots = (SnapshotIdSet) idSet;
        long nextSnapshotId;
        Object sLock = MapStateUtils.lock;
        // The counter is read and bumped under the same lock the mutable factory uses, so
        // read-only and mutable snapshots never share an id.
        synchronized (sLock) {
            nextSnapshotId = MapStateUtils.nextSnapshotId;
            MapStateUtils.nextSnapshotId = 1 + nextSnapshotId;
        }
        return new ReadonlySnapshotImpl(nextSnapshotId, snapshots, this.readObserver);
    }
}

/*
 * Creates a mutable snapshot for a given set of snapshot ids. It takes the next id from the global
 * counter and attaches the read and write observers fixed at construction.
 */
package com;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutableSnapshotFactory implements Function1 {
    public final Function1<Object, Unit> readObserver;
    public final Function1<Object, Unit> writeObserver;

    public MutableSnapshotFactory(Function1<Object, Unit> function1, Function1<Object, Unit> function12) {
        this.readObserver = function1;
        this.writeObserver = function12;
    }

    @Override
    public final Object invoke(Object idSet) {
        SnapshotIdSet snapshots = (SnapshotIdSet) idSet;
        long nextSnapshotId;
        Object sLock = MapStateUtils.lock;
        // The counter is read and bumped under the shared lock, so concurrent factories cannot get
        // the same id. With a counter of 7, this snapshot gets id 7 and the counter is left at 8.
        synchronized (sLock) {
            nextSnapshotId = MapStateUtils.nextSnapshotId;
            MapStateUtils.nextSnapshotId = 1 + nextSnapshotId;
        }
        // The snapshot is built outside the lock; only the id allocation needs guarding.
        return new BaseMutableSnapshot(nextSnapshotId, snapshots, this.readObserver, this.writeObserver);
    }
}

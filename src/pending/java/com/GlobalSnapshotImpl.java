/*
 * Represents the global snapshot. Nested snapshots are not entered through it; they are created by
 * advancing the global snapshot with a factory that takes a fresh snapshot id. Mutable and
 * read-only snapshots both follow this path. Release runs under the shared MapStateUtils lock, and
 * applying the global snapshot directly is refused.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GlobalSnapshotImpl extends BaseMutableSnapshot {
    @Override
    @NotNull
    public final BaseMutableSnapshot takeNestedMutableSnapshot(Function1<Object, Unit> function1, Function1<Object, Unit> function12) {
        MutableSnapshotFactory factory = new MutableSnapshotFactory(function1, function12);
        // The factory is wrapped in a SwitchingFunction and run through advanceGlobalSnapshot,
        // whose result is cast to the mutable snapshot type.
        BaseMutableSnapshot e = (BaseMutableSnapshot) (MapMutationSnapshot) MapStateUtils.advanceGlobalSnapshot(new SwitchingFunction(3, factory));
        return e;
    }

    @Override
    public final void release() {
        Object object = MapStateUtils.lock;
        // releaseLocked runs while holding the same lock that guards snapshot id allocation in the
        // factories.
        synchronized (object) {
            releaseLocked();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void enterNested() {
        // Nested entry is not supported on the global snapshot; if unsupported ever returned,
        // throw null would still end the call with a NullPointerException.
        Binding.unsupported();
        throw null;
    }

    @Override
    public final void leaveNested() {
        Binding.unsupported();
        throw null;
    }

    @Override
    public final void advanceGlobal() {
        // Advances the global snapshot with a no-op action, so no nested snapshot is created.
        MapStateUtils.advanceGlobalSnapshot(MapStateUtils.noOpAction);
    }

    @Override
    @NotNull
    public final MapMutationSnapshot takeObservingSnapshot(Function1<Object, Unit> function1) {
        ReadonlySnapshotFactory factory = new ReadonlySnapshotFactory(function1);
        ReadonlySnapshotImpl snapshot = (ReadonlySnapshotImpl) (MapMutationSnapshot) MapStateUtils.advanceGlobalSnapshot(new SwitchingFunction(3, factory));
        return snapshot;
    }

    @Override
    @NotNull
    public final Outcome takeGlobalSnapshotDirect() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    public GlobalSnapshotImpl(long l, SnapshotIdSet snapshotIdSet, Function1 function1, Function1 function12) {
        super(l, snapshotIdSet, function1, function12);
    }
}

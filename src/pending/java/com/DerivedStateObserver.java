/*
 * Read observer that runs for each object read while a derived state is being calculated. It
 * rejects a read of the derived state itself. For each ScreenHost read, it keeps in readObservers
 * the smallest value of snapshot.element minus startTime seen so far.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DerivedStateObserver implements Function1 {
    public final DerivedSnapshotState derivedState;
    public final IntRef snapshot;
    public final MutableObjectIntMap readObservers;
    public final int startTime;

    public DerivedStateObserver(DerivedSnapshotState derivedSnapshotState, IntRef intRef, MutableObjectIntMap objectIntMap, int i) {
        this.derivedState = derivedSnapshotState;
        this.snapshot = intRef;
        this.readObservers = objectIntMap;
        this.startTime = i;
    }

    @Override
    public final Object invoke(Object obj) {
        if (obj == this.derivedState) {
            throw new IllegalStateException("A derived state calculation cannot read itself");
        }
        if (obj instanceof ScreenHost) {
            int limit = this.snapshot.element - this.startTime;
            MutableObjectIntMap observers = this.readObservers;
            int index = observers.findKeyIndex(obj);
            // A missing key counts as Integer.MAX_VALUE, so the first read stores the current
            // difference. For example, a stored 3 and a current difference of 5 keep 3.
            observers.set(obj, Math.min(limit, index >= 0 ? observers.values[index] : Integer.MAX_VALUE));
        }
        return Unit.INSTANCE;
    }
}

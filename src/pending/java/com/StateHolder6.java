/*
 * Observable state with two Compose MutableState slots seeded with the same initial value; the
 * accessors here read and write only valueState.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateHolder6<S> extends ObservableState<S> {
    @NotNull
    public final androidx.compose.runtime.MutableState valueState;
    @NotNull
    public final androidx.compose.runtime.MutableState shadowState;

    public StateHolder6(S s) {
        // Under structural equality, setting a value equal to the current one does not count as a
        // change.
        this.valueState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(s, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.shadowState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(s, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final S getValue2() {
        return (S) ((StateHolder4) this.valueState).getValue();
    }

    public final void setValue2(S s) {
        ((StateHolder4) this.valueState).setValue(s);
    }
}

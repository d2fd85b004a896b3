/*
 * Holds one Compose state cell starting at PackedValue(0L); writing an equal value triggers no
 * recomposition.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LongStateHolder implements Marker6 {

    @NotNull
    public final androidx.compose.runtime.MutableState<PackedValue> state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new PackedValue(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}

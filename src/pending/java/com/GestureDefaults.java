/*
 * Holds one shared static snapshot state that starts as PointerKeyboardModifiers(0). Structural
 * equality means that writing an equal value triggers no change.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class GestureDefaults implements UiMarker {
    @NotNull
    public static final MutableState<PointerKeyboardModifiers> defaultState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new PointerKeyboardModifiers(0), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}

/*
 * Compose modifier element exposing a typed LocalKey and a ShapeSpec provider.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface KeyedModifier<T> extends androidx.compose.ui.Modifier.Element {
    @NotNull
    LocalKey<T> getKey();

    ShapeSpec getProvider();
}

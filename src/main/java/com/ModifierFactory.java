/*
 * Single-method contract that builds a Compose Modifier from an aspect ratio and a reset flag.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ModifierFactory {
    @NotNull
    androidx.compose.ui.Modifier createModifier(float aspectRatio, boolean shouldResetOriginal);
}

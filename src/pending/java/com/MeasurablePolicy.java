/*
 * Intrinsic size source that can also measure itself under packed constraints, producing a Compose
 * Placeable.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface MeasurablePolicy extends IntrinsicSizeSource {

    @NotNull
    androidx.compose.ui.layout.Placeable measure(long constraints);
}

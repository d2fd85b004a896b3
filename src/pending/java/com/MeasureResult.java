/*
 * Describes a measured layout by its size, its alignment lines and a placement step for its
 * children; placementBlock returns null unless an implementation overrides it.
 */
package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface MeasureResult {
    int getHeight();

    int getWidth();

    @NotNull
    Map<IntegerCombiner, Integer> alignmentLines();

    void placeChildren();

    default Function1<ModifierHost, Unit> placementBlock() {
        return null;
    }
}

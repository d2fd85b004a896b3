/*
 * Declares a node provider that transforms a value within a density scope.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueResolver2 extends NodeProvider {
    Object transform(@NotNull DensityScope density, Object value);
}

/*
 * Stateless BonusCenterResult that carries no data, shared through its single INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpTracer implements BonusCenterResult {

    @NotNull
    public static final NoOpTracer INSTANCE = new NoOpTracer();
}

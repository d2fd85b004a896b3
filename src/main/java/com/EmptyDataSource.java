/*
 * Stateless BonusCenterResult with no fields, shared through one static INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyDataSource implements BonusCenterResult {
    @NotNull
    public static final EmptyDataSource INSTANCE = new EmptyDataSource();
}

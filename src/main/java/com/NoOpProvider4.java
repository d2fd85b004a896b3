/*
 * Shared singleton FundsAction that declares no members beyond its INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpProvider4 implements FundsAction {

    @NotNull
    public static final NoOpProvider4 INSTANCE = new NoOpProvider4();
}

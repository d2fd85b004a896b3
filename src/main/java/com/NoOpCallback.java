/*
 * Stateless Action2 implementation, shared through its single INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpCallback implements Action2 {

    @NotNull
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}

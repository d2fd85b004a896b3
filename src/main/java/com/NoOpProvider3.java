package com;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton with no actions of its own.
 */
public final class NoOpProvider3 implements MarketsAction {

    @NotNull
    public static final NoOpProvider3 INSTANCE = new NoOpProvider3();
}

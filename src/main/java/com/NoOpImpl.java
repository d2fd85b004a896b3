/*
 * Stateless UiEvent4 with no members of its own, shared through a single INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpImpl implements UiEvent4 {
    @NotNull
    public static final NoOpImpl INSTANCE = new NoOpImpl();
}

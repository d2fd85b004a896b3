/*
 * Stateless singleton MVU message; the shared INSTANCE is the only value needed.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpDependencies implements MvuMessage {
    @NotNull
    public static final NoOpDependencies INSTANCE = new NoOpDependencies();
}

/*
 * Provides one shared ScopeListener instance that declares no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpListener5 implements ScopeListener {
    @NotNull
    public static final NoOpListener5 INSTANCE = new NoOpListener5();
}

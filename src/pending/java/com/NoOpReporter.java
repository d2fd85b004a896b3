/*
 * Shared single instance of an AD2 that declares no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpReporter implements AD2 {
    @NotNull
    public static final NoOpReporter INSTANCE = new NoOpReporter();
}

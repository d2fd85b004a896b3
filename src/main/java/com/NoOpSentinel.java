/*
 * Sentinel with one shared instance that declares no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpSentinel implements Sentinel {
    @NotNull
    public static final NoOpSentinel INSTANCE = new NoOpSentinel();
}

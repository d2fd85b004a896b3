package com;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless marker; INSTANCE is the shared instance to use.
 */
public final class NoOpTag2 implements Sentinel {

    @NotNull
    public static final NoOpTag2 INSTANCE = new NoOpTag2();
}

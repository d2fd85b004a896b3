/*
 * Stateless Identifiable marker exposed as one shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyHolder18 implements Identifiable {
    @NotNull
    public static final EmptyHolder18 INSTANCE = new EmptyHolder18();
}

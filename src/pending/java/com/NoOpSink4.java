/*
 * Stateless TradeFormIntent with one shared instance, SHARED, and no members.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpSink4 implements TradeFormIntent {
    @NotNull
    public static final NoOpSink4 SHARED = new NoOpSink4();
}

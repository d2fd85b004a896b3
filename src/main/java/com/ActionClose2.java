package com;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless action. INSTANCE is the shared value.
 */
public final class ActionClose2 implements MarketsAction {

    @NotNull
    public static final ActionClose2 INSTANCE = new ActionClose2();
}

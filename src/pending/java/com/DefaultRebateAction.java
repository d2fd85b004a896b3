package com;

import org.jetbrains.annotations.NotNull;

/**
 * Provides one shared RebateAction instance that has no state of its own, for use as a default.
 */
public final class DefaultRebateAction implements RebateAction {

    @NotNull
    public static final DefaultRebateAction INSTANCE = new DefaultRebateAction();
}

/*
 * Provides one shared FundsAction instance for callers that need a default.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultFundsAction implements FundsAction {

    @NotNull
    public static final DefaultFundsAction INSTANCE = new DefaultFundsAction();
}

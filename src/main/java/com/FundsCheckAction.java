/*
 * A stateless FundsAction with no members, used through the shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FundsCheckAction implements FundsAction {
    @NotNull
    public static final FundsCheckAction INSTANCE = new FundsCheckAction();
}

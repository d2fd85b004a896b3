/*
 * Stateless singleton FundsAction; callers share the one INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance3 implements FundsAction {
    @NotNull
    public static final DefaultInstance3 INSTANCE = new DefaultInstance3();
}

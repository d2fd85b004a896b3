/*
 * Stateless FundsAction with one shared instance in INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpFactory2 implements FundsAction {

    @NotNull
    public static final NoOpFactory2 INSTANCE = new NoOpFactory2();
}

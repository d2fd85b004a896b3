/*
 * A FundsAction implementation with no members of its own, exposed only as a shared instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder implements FundsAction {

    @NotNull
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}

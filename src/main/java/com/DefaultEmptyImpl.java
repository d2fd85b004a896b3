/*
 * Holds a single shared AccountsActionScope instance, built once in the static initializer, that
 * declares no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultEmptyImpl implements AccountsActionScope {
    @NotNull
    public static final DefaultEmptyImpl INSTANCE;

    static {
        DefaultEmptyImpl emptyImpl = new DefaultEmptyImpl();
        INSTANCE = emptyImpl;
    }
}

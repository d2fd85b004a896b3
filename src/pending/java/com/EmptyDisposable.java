/*
 * Stateless Flag implementation meant to be used through its single INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyDisposable implements Flag {

    @NotNull
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();
}

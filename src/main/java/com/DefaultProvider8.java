/*
 * Stateless AccountsActionScope with one shared instance in INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider8 implements AccountsActionScope {

    @NotNull
    public static final DefaultProvider8 INSTANCE = new DefaultProvider8();
}

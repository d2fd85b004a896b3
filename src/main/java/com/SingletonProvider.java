/*
 * Route with no members of its own, shared through the static INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SingletonProvider implements Route {

    /**
     * {@link SingletonProvider} instance
     */
    @NotNull
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}

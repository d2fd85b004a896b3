/*
 * A stateless shared instance that implements ProviderSpec and has no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpProvider2 implements ProviderSpec {

    @NotNull
    public static final NoOpProvider2 INSTANCE = new NoOpProvider2();
}

/*
 * Stateless singleton ProviderType; every caller shares INSTANCE, and the class declares no
 * members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider3 implements ProviderType {

    @NotNull
    public static final DefaultProvider3 INSTANCE = new DefaultProvider3();
}

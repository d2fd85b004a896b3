/*
 * ValueProvider with no fields, shared through one INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider5 implements ValueProvider {

    @NotNull
    public static final DefaultProvider5 INSTANCE = new DefaultProvider5();
}

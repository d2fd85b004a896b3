/*
 * Stateless CountryFlow exposed as one shared instance through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Defaults5 implements CountryFlow {
    @NotNull
    public static final Defaults5 INSTANCE = new Defaults5();
}

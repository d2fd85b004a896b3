/*
 * Holds one shared Defaults2 instance, created eagerly when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Defaults2 {

    @NotNull
    public static final Defaults2 INSTANCE = new Defaults2();
}

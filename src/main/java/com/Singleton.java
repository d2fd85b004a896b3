/*
 * Stateless Marker implementation exposed through one shared instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Singleton implements Marker {

    @NotNull
    public static final Singleton instance = new Singleton();
}

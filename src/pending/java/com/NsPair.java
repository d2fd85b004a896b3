/*
 * Pairs two NsValue references in final fields set once by the constructor; @NotNull marks intent
 * but adds no check.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NsPair {
    @NotNull
    public final NsValue first;
    @NotNull
    public final NsValue second;

    public NsPair(@NotNull NsValue first, @NotNull NsValue second) {
        super();
        this.first = first;
        this.second = second;
    }
}

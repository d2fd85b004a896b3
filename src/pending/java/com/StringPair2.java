/*
 * Holds two strings marked @NotNull, set once in the constructor, as an implementation of
 * StringPairLike.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringPair2 implements StringPairLike {
    @NotNull
    public final String firstValue;

    @NotNull
    public final String secondValue;

    public StringPair2(@NotNull String firstValue, @NotNull String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}

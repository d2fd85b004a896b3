/*
 * A Kotlin one-argument function that ignores its argument and throws IndexOutOfBoundsException
 * naming the index captured at construction.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class ElementIndexThrower implements Function1 {
    public final int $index;

    public ElementIndexThrower(int i) {
        this.$index = i;
    }

    @Override
    public final Object invoke(Object num) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.$index + ".");
    }
}

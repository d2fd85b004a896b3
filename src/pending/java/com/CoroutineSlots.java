/*
 * Holds a coroutine context together with two arrays of the same length: one for stored values and
 * one for context slot elements.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineSlots {
    @NotNull
    public final CoroutineContext context;
    @NotNull
    public final ContextSlotElement<Object>[] continuations;
    public int count;
    @NotNull
    public final Object[] values;

    /**
     * Both arrays get the same length, so a slot index that fits one fits the other; a negative
     * size throws when the arrays are created.
     */
    public CoroutineSlots(int size, @NotNull CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.values = new Object[size];
        this.continuations = new ContextSlotElement[size];
    }
}

/*
 * Immutable scroll settings built from a bit mask. The spec is always the default float spring,
 * bit 2 replaces the given filter with DefaultScrollFilter, and bit 4 turns enabled off. For
 * example, mask 6 gives the default filter with scrolling disabled, and mask 0 keeps function1
 * with scrolling enabled.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ScrollConfig {
    public final boolean enabled;
    @NotNull
    public final AnimSpec<Float> value;
    @NotNull
    public final Function1<ScrollTarget, Boolean> filter;

    public ScrollConfig(int i, Function1 function1) {
        SpringAnimSpec<Float> value = FloatDefaults.DEFAULT_FLOAT_SIZE;
        Function1 filter = (i & 2) != 0 ? DefaultScrollFilter.INSTANCE : function1;
        boolean enabled = (i & 4) == 0;
        this.value = value;
        this.filter = filter;
        this.enabled = enabled;
    }
}

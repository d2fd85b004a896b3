/*
 * Adapts a composable function into a plain two-argument function. invoke forwards the composer to
 * the wrapped function with 0 in place of the caller's int, brackets that call between two
 * composer calls, and returns the wrapped result.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Function2<androidx.compose.runtime.a, Integer, BorderStroke> content;

    public ContentWrapper(Function2<? super androidx.compose.runtime.a, ? super Integer, ? extends BorderStroke> function2) {
        this.content = (Function2<androidx.compose.runtime.a, Integer, BorderStroke>) function2;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        androidx.compose.runtime.a composer2;
        composer2 = (androidx.compose.runtime.a) composer;
        ((Number) number).intValue();
        composer2.M(591219109);
        BorderStroke invoke = this.content.invoke(composer2, 0);
        composer2.G();

        return invoke;
    }
}

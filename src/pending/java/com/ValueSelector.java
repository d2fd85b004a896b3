/*
 * Two-argument function that ignores its first argument and returns the second one's verbatim
 * field.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class ValueSelector implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((VerbatimTtsAnnotation) p1).verbatim;
    }
}

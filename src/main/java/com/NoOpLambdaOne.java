/*
 * No-op composable content lambda of arity three: invoke casts its first two arguments to Marker6
 * and Composer, unboxes the flags and returns Unit without emitting anything.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoOpLambdaOne extends kotlin.jvm.internal.Lambda implements Function3 {
    /**
     * The arity 3 passed to Lambda matches the three parameters of invoke.
     */
    public static final NoOpLambdaOne INSTANCE = new NoOpLambdaOne(3);

    @Override // com.ComposableContentFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Marker6 marker6 = (Marker6) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        return Unit.INSTANCE;
    }

    public NoOpLambdaOne(int i) {
        super(i);
    }
}

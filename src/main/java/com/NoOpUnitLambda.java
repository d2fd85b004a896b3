/*
 * Supplies a one-argument function that only casts its argument to ParagraphInfo, throwing
 * ClassCastException for other types, and returns Unit; INSTANCE is a shared instance built with
 * 1.
 */
package com;

import androidx.compose.ui.text.ParagraphInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final NoOpUnitLambda INSTANCE = new NoOpUnitLambda(1);

    public NoOpUnitLambda(int tag) {
        super(tag);
    }

    @Override
    public final Object invoke(Object obj) {
        ParagraphInfo it = (ParagraphInfo) obj;
        return Unit.INSTANCE;
    }
}

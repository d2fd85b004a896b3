/*
 * A composable slot taking the composer and a changed-flags integer. It runs an optional content
 * function and then a decorator, unless a check on the flags and the composer leads to
 * composer.E() instead.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda extends ArityFunction implements Function2 {

    public final Function2<androidx.compose.runtime.a, Integer, Unit> content;

    public final ComposableLambda decorator;

    public ComposableSlotLambda(Function2 function2, ComposableLambda decorator) {
        super(2);
        this.content = function2;
        this.decorator = decorator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        int changed = ((Number) obj2).intValue();
        // The body is bypassed only when the low two bits of changed equal 2 and composer.j() also
        // returns true.
        if ((changed & 3) == 2 && composer.j()) {
            composer.E();
        } else {
            // Content, when present, runs between the M and G calls and receives changed 0. The
            // decorator runs after G on every pass through this branch.
            composer.M(1497073862);
            if (this.content != null) {
                this.content.invoke(composer, 0);
                Unit unit = Unit.INSTANCE;
            }
            composer.G();
            this.decorator.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}

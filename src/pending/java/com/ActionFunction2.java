/*
 * A one-argument lambda whose behaviour depends on kind. Kind 0 ignores its argument and wraps
 * firstArg in a ScopedEffectResult with a CancelScopeAction over secondArg. Any other kind treats
 * the argument as a DrawScope2 and draws secondArg's value with ChartPainter inside the
 * ChartBounds in firstArg.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionFunction2 extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ActionFunction2(int kind, Object firstArg, Object secondArg) {
        super(1);
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object object) {
        // firstArg and secondArg are cast inside each branch, so kind must agree with the types
        // the instance was built with, or a ClassCastException follows.
        switch (kind) {
            case 0:
                return new ScopedEffectResult((EffectTarget)this.firstArg, new CancelScopeAction((ViewCoroutineBinder)this.secondArg));
            default:
                final DrawScope2 drawScope = (DrawScope2)object;
                final ChartBounds testTag = (ChartBounds)this.firstArg;
                final ChartModel.Item item = (ChartModel.Item)this.secondArg;
                ChartPainter.draw(drawScope, testTag, item.value());
                return Unit.INSTANCE;
        }
    }
}

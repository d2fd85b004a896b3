/*
 * Single-argument Kotlin lambda whose kind picks one of three behaviours over the captured target:
 * resuming a ResumeTarget at most once, storing the argument as a ProgressChannel's densityScope,
 * or converting a held value to pixels.
 */
package com;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiStepLambda2 extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object target;
    private final AtomicBoolean fired = new AtomicBoolean(false);

    public MultiStepLambda2(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // compareAndSet lets only the first call resume, even across threads; later calls
                // just return Unit.
                if (this.fired.compareAndSet(false, true)) {
                    ((ResumeTarget) this.target).resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                ((ProgressChannel) this.target).densityScope = (DensityScope) obj;
                return Unit.INSTANCE;
            default:
                // Converts the target's value to whole pixels with the given density scope and
                // packs that value with 0 into a LongBox.
                return new LongBox(CompatUtils.packInts(((DensityScope) obj).dpToIntPx(((ColorUtils2) ((ValueHolder) this.target).getValue()).value), 0));
        }
    }
}

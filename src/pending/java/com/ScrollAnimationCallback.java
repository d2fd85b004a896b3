/*
 * Passes each animation step's scroll delta to a dispatcher and cancels the job as soon as a step
 * is not fully consumed.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimationCallback implements Function1 {
    public final Deferred2 logger;
    public final ScrollDispatcher velocityCurve;
    public final ScrollController owner;

    public ScrollAnimationCallback(ScrollController scrollController, ZeroAnimator zeroAnimator, Deferred2 deferred2, ScrollDispatcher scrollDispatcher) {
        this.owner = scrollController;
        this.logger = deferred2;
        this.velocityCurve = scrollDispatcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float f = (Float) obj;
        ScrollController scrollController = this.owner;
        // The sign flips the delta unless reverseDirection is set. The same sign converts the
        // consumed amount back, so both values are compared in the caller's direction.
        float f2 = scrollController.reverseDirection ? 1.0f : -1.0f;
        float f3 = f2 * f;
        ScrollAxis axis = scrollController.axis;
        long offset = axis.normalize(axis.toOffset(f3));
        float g2 = axis.toFloat(axis.normalize(this.velocityCurve.dispatch(offset))) * f2;
        // Partial consumption ends the animation: requesting 10 and consuming 4 cancels it, while
        // consuming all 10 does not.
        if (Math.abs(g2) < Math.abs(f)) {
            String message = "Scroll animation cancelled because scroll was not consumed (" + g2 + " < " + f + ")";
            Jobs.cancel(this.logger, message);
        }
        return Unit.INSTANCE;
    }
}

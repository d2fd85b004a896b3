/*
 * Per-frame animation callback that turns the animated value into deltas for a ScrollReceiver
 * through AnimatedScroll.dispatchDelta. It keeps the last dispatched value in a shared
 * FloatHolder. When the animated value's magnitude reaches the target's magnitude, the value is
 * coerced to the target, the final delta is sent and the animation is cancelled.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetAnimationHandler implements Function1 {
    public final float target;
    public final FloatHolder previous;
    public final ScrollReceiver receiver;
    public final Function1 onDelta;

    public OffsetAnimationHandler(float f, FloatHolder floatHolder, ScrollReceiver scrollReceiver, Function1 function1) {
        this.target = f;
        this.previous = floatHolder;
        this.receiver = scrollReceiver;
        this.onDelta = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        AnimationRun tj2 = (AnimationRun) o;
        StateHolder4 stateHolder4 = (StateHolder4) tj2.state;
        float abs = Math.abs(((Number) stateHolder4.getValue()).floatValue());
        float f = this.target;
        // Once the target is reached, dispatch the remaining delta and stop the animation.
        if (abs >= Math.abs(f)) {
            float d = AnimatedScroll.coerceToTarget(((Number) stateHolder4.getValue()).floatValue(), f);
            Function1 function1 = this.onDelta;
            // The delta is measured from the previous value, e.g. previous 80 and a coerced value
            // of 100 send 20.
            AnimatedScroll.dispatchDelta(tj2, this.receiver, function1, d - this.previous.value);
            tj2.cancel();
            // Because each delta starts from previous, the deltas sent add up to the final value
            // minus the starting previous.
            this.previous.value = d;
        } else {
            // Example: previous 30 and an animated value of 45 send 15, then 45 is stored.
            AnimatedScroll.dispatchDelta(tj2, this.receiver, this.onDelta, ((Number) stateHolder4.getValue()).floatValue() - this.previous.value);
            this.previous.value = ((Number) stateHolder4.getValue()).floatValue();
        }
        return Unit.INSTANCE;
    }
}

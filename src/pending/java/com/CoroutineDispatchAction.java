/*
 * A one-argument callback, run with a long frame time. It builds an animation frame scope from the
 * source animation's converter and target value. It then runs one animation frame through
 * DispatchHelper and stores the scope in a shared holder. The flow receives changes through a
 * ChangeListener of kind 13.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoroutineDispatchAction implements Function1 {
    public final MutableHolder holder;
    public final Object value;
    public final FrameAnimation source;
    public final VelocityVector key;
    public final AnimationStateHolder flow;
    public final float threshold;
    public final Function1 transform;

    public CoroutineDispatchAction(MutableHolder holder, Object value, FrameAnimation source, VelocityVector key, AnimationStateHolder flow, float threshold, Function1 transform) {
        this.holder = holder;
        this.value = value;
        this.source = source;
        this.key = key;
        this.flow = flow;
        this.threshold = threshold;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a boxed Long; a null or another type fails here.
        long longValue = (Long) arg;
        FrameAnimation source = this.source;
        ValueConverter range = source.getTypeConverter();
        Object state = source.getTargetValue();
        AnimationStateHolder flow = this.flow;
        ChangeListener listener = new ChangeListener(13, flow);
        Object value = this.value;
        VelocityVector key = this.key;
        // The frame time is passed twice, filling both long slots of the scope.
        AnimationFrameScope task = new AnimationFrameScope<>(value, range, key, longValue, state, longValue, listener);
        DispatchHelper.doAnimationFrame(task, longValue, this.threshold, source, flow, this.transform);
        // The holder gets the scope only after doAnimationFrame returns, so an exception during
        // the frame leaves the previous value in place.
        this.holder.value = task;
        return Unit.INSTANCE;
    }
}

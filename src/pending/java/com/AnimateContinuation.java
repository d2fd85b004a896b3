/*
 * A continuation object for a suspended animate call, with public fields for the animation spec,
 * state, frame callback, animatable, last result and label.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@SuspendMetadata(c = "androidx.compose.animation.core.SuspendAnimationKt", f = "SuspendAnimation.kt", l = {231, 280}, m = "animate")
public final class AnimateContinuation<T, V extends AnimationVector2> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AnimatedValueState animationSpec;
    public Animation2 animationState;
    public Function1 onFrame;
    public MutableHolder animatable;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // On resumption it stores the value, sets the top bit of label, and calls animate again
        // with this object as continuation and null or zero for every other argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendAnimationKt.animate(null, null, 0L, null, this);
    }

    public AnimateContinuation() {
        super(null);
        throw null;
    }

    public AnimateContinuation(Continuation continuation) {
        super(continuation);
    }
}

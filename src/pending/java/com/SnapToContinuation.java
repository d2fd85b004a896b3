/*
 * One-argument suspend block that snaps an animatable to a given composition and progress. create
 * copies the captured values into a new instance with the given continuation, and invoke does that
 * and runs invokeSuspend at once. The body sets the composition state, the progress and one
 * iteration, calls updateAnimation with false, and resets startTime to Long.MIN_VALUE only when
 * clearPrevAnimation is set; it has no suspension point.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@SuspendDebugInfo(c = "com.airbnb.lottie.compose.LottieAnimatableImpl$snapTo$2", f = "LottieAnimatable.kt", l = {}, m = "invokeSuspend")
public final class SnapToContinuation extends BaseSuspendLambda implements Function1 {
    public final boolean $clearPrevAnimation;
    public final float $progress;
    public final Composition $value;
    public final AnimatableImpl this$0;

    public SnapToContinuation(AnimatableImpl animatableImpl, Composition composition, float f, boolean z, CoroutineContinuation continuation) {
        super(1, continuation);
        this$0 = animatableImpl;
        $value = composition;
        $progress = f;
        $clearPrevAnimation = z;
    }

    @Override
    @NotNull
    public final CoroutineContinuation<Unit> create(@NotNull CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SnapToContinuation(this$0, $value, $progress, $clearPrevAnimation, continuation);
    }

    @Override
    public final Object invoke(Object $result) {
        // The single argument is taken as the continuation for the new instance.
        return ((SnapToContinuation) (Object) create((CoroutineContinuation<?>) (CoroutineContinuation) $result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        ((androidx.compose.runtime.MutableState) this.this$0.compositionState).setValue($value);
        this.this$0.setProgress($progress);
        this.this$0.setIterations(1);
        AnimatableImpl.updateAnimation(this.this$0, false);
        // Without the flag, the previous start time is kept.
        if (this.$clearPrevAnimation) {
            ((androidx.compose.runtime.MutableState) this.this$0.startTime).setValue(Long.MIN_VALUE);
        }
        return Unit.INSTANCE;
    }
}

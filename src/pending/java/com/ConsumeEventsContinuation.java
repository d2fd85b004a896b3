/*
 * Suspension frame for OnboardingKt.consumeEventsAndCheckClick, keeping the manager reference, the
 * last resumed result and the state label.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.onboarding.manager.ui.OnboardingKt", f = "Onboarding.kt", l = {155}, m = "consumeEventsAndCheckClick")
public final class ConsumeEventsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BooleanRef manager;
    public Object result;
    public int label;

    public ConsumeEventsContinuation() {
        super(null);
        throw null;
    }

    public ConsumeEventsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as being resumed before the function is
        // re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return OnboardingKt.consumeEventsAndCheckClick(null, this);
    }
}

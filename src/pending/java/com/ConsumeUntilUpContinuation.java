/*
 * Holds the suspended state of a consumeUntilUp call: the pointer scope, the state label and the
 * value it resumed with. Resuming re-enters that function with this object as its continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt", f = "TapGestureDetector.kt", l = 209, m = "consumeUntilUp")
public final class ConsumeUntilUpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AwaitPointerEventScope scope;
    public int label;
    public Object result;

    public ConsumeUntilUpContinuation() {
        super(null);
        throw null;
    }

    public ConsumeUntilUpContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Follows the Kotlin state-machine convention of flagging a resume in the label's sign bit
        // before re-entering the function.
        this.label |= Integer.MIN_VALUE;
        return TapGestureDetectorKt.consumeUntilUp(null, this);
    }
}

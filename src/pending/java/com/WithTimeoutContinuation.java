/*
 * A continuation for a suspended withTimeout call on a PointerEventHandlerCoroutine; it holds the
 * resume result and the state bits.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl$PointerEventHandlerCoroutine", f = "SuspendingPointerInputFilter.kt", l = {890}, m = "withTimeout")
public final class WithTimeoutContinuation<T> extends T70 {
    public LO2 continuation;
    public Object result;
    public int labelBits;
    public final SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<Object> this$0;

    public WithTimeoutContinuation(SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine handler, T70 completion) {
        super(completion);
        this.this$0 = handler;
    }

    @Override // com.T70
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit tells withTimeout that this is a resumption, so it reads result
        // rather than starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.withTimeout((long) 0, null, this);
    }
}

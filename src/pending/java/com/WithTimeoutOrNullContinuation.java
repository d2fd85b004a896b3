/*
 * Continuation that resumes withTimeoutOrNull on the outer pointer-event coroutine: invokeSuspend
 * stores the resumed value, marks label and calls withTimeoutOrNull again with itself as the
 * continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl$PointerEventHandlerCoroutine", f = "SuspendingPointerInputFilter.kt", l = 860, m = "withTimeoutOrNull")
public final class WithTimeoutOrNullContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int label;
  public final SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<Object> outer;

  public WithTimeoutOrNullContinuation(SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine outer, ContinuationArg continuationArg) {
    super(continuationArg);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // The sign bit lets withTimeoutOrNull tell that it is being resumed with this object rather
    // than called with a new continuation.
    this.label |= Integer.MIN_VALUE;
    return this.outer.withTimeoutOrNull(0L, null, this);
  }
}

/*
 * A continuation for a suspending handleEvent call. On resume it stores the result, sets the sign
 * bit of label, and re-enters updateState with itself as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.verification.stream.VerificationStreamEventsHandler", f = "VerificationStreamEventsHandler.kt", l = {40,
    46}, m = "handleEvent")
public final class HandleEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int label;
  public Object result;
  public final VerificationStreamEventsHandler owner;

  public HandleEventContinuation(VerificationStreamEventsHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl onDismissed0) {
    super(onDismissed0);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object p0) {
    this.result = p0;
    // The sign bit lets the re-entered function tell a resumed continuation apart from a fresh
    // call.
    this.label |= Integer.MIN_VALUE;
    return VerificationStreamEventsHandler.updateState(owner, null, this);
  }
}

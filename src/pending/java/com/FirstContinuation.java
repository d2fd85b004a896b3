/*
 * Carries the suspended state of the flow first operation. invokeSuspend records the resume value
 * and re-enters ComposeUtils.first with this continuation, whose label, result, resultRef and
 * collector fields hold that state.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(
   c = "kotlinx.coroutines.flow.FlowKt__ReduceKt",
   f = "Reduce.kt",
   l = {179},
   m = "first"
)
public final class FirstContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public MutableHolder resultRef;
   public StateEmitter collector;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // The high bit marks a resume.
      this.label |= Integer.MIN_VALUE;
      return ComposeUtils.first(null, this);
   }

   // Always throws and must not be used.
   public FirstContinuation() {
      super(null);
      throw null;
   }

   // completion is resumed once first finishes.
   public FirstContinuation(Continuation completion) {
      super(completion);
   }
}

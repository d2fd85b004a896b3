/*
 * Holds the suspended state of waitNextScrollDelta inside mouse-wheel scroll dispatch. On resume,
 * invokeSuspend saves the result and calls the function again, with null and 0L for the other
 * arguments. label and the public fields hold the scrolling logic, the event and delta holders and
 * the channel between calls.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(
   c = "androidx.compose.foundation.gestures.MouseWheelScrollingLogic",
   f = "MouseWheelScrollable.kt",
   l = {227},
   m = "dispatchMouseWheelScroll$waitNextScrollDelta"
)
public final class MouseWheelScrollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public MouseWheelScrollingLogic scrollingLogic;
   public MutableHolder eventRef;
   public FloatHolder deltaRef;
   public ScrollChannel channel;
   public MutableHolder nextEventRef;

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // The high bit marks a resume so the callee restores its saved fields.
      this.label |= Integer.MIN_VALUE;
      return MouseWheelScrollingLogic.dispatchMouseWheelScroll$waitNextScrollDelta(null, null, null, null, null, 0L, this);
   }

   // Always throws and must not be used.
   public MouseWheelScrollContinuation() {
      super(null);
      throw null;
   }

   // completion receives the final result.
   public MouseWheelScrollContinuation(Continuation completion) {
      super(completion);
   }
}

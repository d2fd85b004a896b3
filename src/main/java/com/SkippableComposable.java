/*
 * Supplies a singleton two-argument composable body that emits nothing and only decides, from the
 * changed flags, whether its group may be skipped.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableComposable extends kotlin.jvm.internal.Lambda implements Function2 {
   public static final SkippableComposable INSTANCE = new SkippableComposable(2);

   public SkippableComposable(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
      int changed = ((Number) p1).intValue();
      // When shouldExecute reports no work is needed, skipToGroupEnd moves past the group;
      // otherwise the body still draws nothing.
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}

/*
 * Captures the arguments of one ChartToggleButton call so Compose can run it again for the same
 * scope. When invoked with a Composer, it ORs bit 1 into the stored changed flags, passes the
 * result through updateChangedFlags, and replays the call. onClick, isSelected, content and
 * defaults are passed on untouched.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes ChartToggleButton with the captured arguments.
 */
public final class ComposableCallAdapter implements Function2 {
   public final Function0 onClick;
   public final boolean isSelected;
   public final androidx.compose.runtime.internal.ComposableLambda content;
   public final int changed;
   public final int defaults;

   public ComposableCallAdapter(Function0 $onClick, boolean $isSelected, androidx.compose.runtime.internal.ComposableLambda $content, int $$changed, int $$default) {
      this.onClick = $onClick;
      this.isSelected = $isSelected;
      this.content = $content;
      this.changed = $$changed;
      this.defaults = $$default;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // The first argument must be a Composer. The second is only cast to Integer and its value is
      // not used.
      androidx.compose.runtime.Composer $this$invoke = (androidx.compose.runtime.Composer)var1;
      ((Integer)var2).getClass();
      // Bit 1 forces the replayed call to run even if inputs look unchanged.
      int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // For example, a stored changed of 4 becomes 5 before updateChangedFlags.
      ChartControlsKt.ChartToggleButton(this.onClick, this.isSelected, this.content, $this$invoke, $changed, this.defaults);
      return Unit.INSTANCE;
   }
}

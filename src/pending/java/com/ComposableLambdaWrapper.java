/*
 * Holds the arguments of one BottomSheetHost.Render call and replays that call when invoked with a
 * Composer. The stored changed flags get bit 1 added and pass through updateChangedFlags. They
 * then go to Render with the saved sheet state, modifier and content.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that replays BottomSheetHost.Render with the captured arguments.
 */
public final class ComposableLambdaWrapper extends kotlin.jvm.internal.Lambda implements Function2 {
   public final BottomSheetState sheetState;
   public final androidx.compose.ui.Modifier modifier;
   public final ColorSet content;
   public final int changed;

   public ComposableLambdaWrapper(BottomSheetState $modalBottomSheetState, androidx.compose.ui.Modifier $modifier, ColorSet $content, int $$changed) {
      // Arity 2 matches invoke, which takes the Composer and a number whose value is not used.
      super(2);
      this.sheetState = $modalBottomSheetState;
      this.modifier = $modifier;
      this.content = $content;
      this.changed = $$changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      androidx.compose.runtime.Composer $this$invoke = (androidx.compose.runtime.Composer)var1;
      ((Number)var2).intValue();
      // Bit 1 forces the replayed render to run.
      int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      BottomSheetHost.Render(this.sheetState, this.modifier, this.content, $this$invoke, $changed);
      return Unit.INSTANCE;
   }
}

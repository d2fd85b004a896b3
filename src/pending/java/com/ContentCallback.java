package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentCallback implements Function2 {
   public final androidx.compose.ui.d modifier;
   public final int changed;

   /**
    * flags is not stored; only modifier and changed are kept.
    */
   public ContentCallback(androidx.compose.ui.d modifier, int flags, int changed) {
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.a composer = (androidx.compose.runtime.a)composerArg;
      // render gets flags updated from 1 together with the stored changed value.
      ModifierContent.render(ComposeUtils.updateChangedFlags(1), this.changed, composer, this.modifier);
      return Unit.a;
   }
}

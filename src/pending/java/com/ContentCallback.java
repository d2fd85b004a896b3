/*
 * Compose restart lambda for modifier-based content: on invoke it casts the first argument to a
 * composer and renders ModifierContent again with the held modifier.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentCallback implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final int changed;

   public ContentCallback(androidx.compose.ui.Modifier modifier, int flags, int changed) {
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // The first argument is computed from the constant 1 alone, while the stored changed value
      // goes second. The invoke's own second argument is not used.
      ModifierContent.render(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.changed, composer, this.modifier);
      return Unit.INSTANCE;
   }
}

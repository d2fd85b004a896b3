/*
 * Compose restart lambda: when the runtime invokes it with a composer, it renders the held owner
 * again through UriWrapperContent, passing a changed mask derived from the stored one. The second
 * invoke argument is ignored.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallback implements Function2 {
   public final UriWrapper owner;
   public final int changed;

   public ComposeCallback(UriWrapper owner, int changed) {
      this.owner = owner;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // OR-ing 1 sets the low bit of the stored mask before updateChangedFlags adjusts it for the
      // restarted call.
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      UriWrapperContent.render(this.owner, composer, flags);
      return Unit.INSTANCE;
   }
}

/*
 * Calls the account switch sheet composable again with the arguments captured on its first call,
 * so the runtime can recompose it on its own.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableStateUpdater implements Function2 {
   public final ObservableState state;
   public final String errorMessage;
   public final Function0 content;
   public final int changed;
   public final int defaults;

   public ComposableStateUpdater(ObservableState $state, String $errorMessage, Function0 $content, int $$changed, int $$default) {
      this.state = $state;
      this.errorMessage = $errorMessage;
      this.content = $content;
      this.changed = $$changed;
      this.defaults = $$default;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)var1;
      ((Integer)var2).getClass();
      // ORing in 1 sets the lowest flag bit before the runtime updates the flags for the restarted
      // call.
      int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      AccountSwitchComposables.AccountSwitchSheet(this.state, this.errorMessage, this.content, $composer, $changed, this.defaults);
      return Unit.INSTANCE;
   }
}

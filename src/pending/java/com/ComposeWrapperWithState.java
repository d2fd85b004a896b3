/*
 * Saves the view model and two callbacks of a MoreScreen.Content call so the call can run again
 * with a new Composer. invoke always sends updateChangedFlags(1) as the changed value.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for MoreScreen.Content. The changed flags passed in are dropped and only bit 1 is
 * sent.
 */
public final class ComposeWrapperWithState implements Function2 {
   public final ListItemBinder viewModel;
   public final ExpandablePanel onVerificationClick;
   public final Function1 onVideoClick;

   /**
    * $$changed is accepted but not stored, so no caller value reaches the replay.
    */
   public ComposeWrapperWithState(ListItemBinder $viewModel, ExpandablePanel $onVerificationClick, Function1 $onVideoClick, int $$changed) {
      this.viewModel = $viewModel;
      this.onVerificationClick = $onVerificationClick;
      this.onVideoClick = $onVideoClick;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)var1;
      ((Integer)var2).getClass();
      int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      // No defaults mask is passed, so Content receives exactly these three arguments plus the
      // composer and flags.
      MoreScreen.Content(this.viewModel, this.onVerificationClick, this.onVideoClick, $composer, $changed);
      return Unit.INSTANCE;
   }
}

/*
 * Wraps one of two composable calls as a two-argument function of a Composer and an Integer, so
 * the call can be stored and run again during recomposition. The constructor captures the call's
 * arguments. invoke picks the target by kind, casts arg and arg2 to that target's types, and
 * forwards owner, tag and the updated changed flags with the supplied Composer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class for two composable call sites, selected by kind: 0 shows the alert, and any other
 * value draws the action button.
 */
public final class ComposeContentWrapper implements Function2 {
     public final int kind;
     /**
      * arg and arg2 are untyped because their types depend on kind: ChangeCountryLoadState and
      * ActionHandler for kind 0, Boolean and EventHandler2 otherwise.
      */
     public final Object arg;
     public final Dimensions owner;
     public final Object arg2;
     public final String tag;
     public final int changedFlags;

    public ComposeContentWrapper(Dimensions modifier, Object responses, String onShowAlert, Object pushCopy, int changed, int number) {
      this.kind = number;
      this.owner = modifier;
      this.arg = responses;
      this.tag = onShowAlert;
      this.arg2 = pushCopy;
      this.changedFlags = changed;
   }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      switch(this.kind) {
         case 0: {
            ChangeCountryLoadState changeCountryViewModel = (ChangeCountryLoadState)this.arg;
            ActionHandler changeCountryReducer = (ActionHandler)this.arg2;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
            ((Integer)obj2).intValue();
            // Sets bit 1 in the changed flags before the recomposed call, which marks this
            // invocation as forced.
            int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AlertContentKt.Show(this.owner, changeCountryViewModel, this.tag, changeCountryReducer, composer, n);
            return Unit.INSTANCE;
         }
         // Every kind other than 0 lands here, such as 1 or 7, so arg must then hold a Boolean or
         // the cast throws ClassCastException.
         default: {
            Boolean enabled = (Boolean)this.arg;
            EventHandler2 chartsAndMainControlsEventHandler = (EventHandler2)this.arg2;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
            ((Integer)obj2).intValue();
            int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            InstrumentContentKt.ActionButton(this.owner, enabled, this.tag, chartsAndMainControlsEventHandler, composer, n);
            return Unit.INSTANCE;
         }
      }
   }
}

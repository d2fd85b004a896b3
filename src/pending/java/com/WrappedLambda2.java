/*
 * Dispatches a two-argument Compose callback to one of three composables by kind: 0 draws
 * CheckEmailContent, 1 draws CountryItemRow, and any other value draws VolumeField. subject and
 * content are cast to the types each branch needs, so a mismatched pair fails with
 * ClassCastException when invoked.
 */
package com;

import com.dorledor.auth.checkEmail.CheckEmailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WrappedLambda2 implements Function2
{
   public final int kind;
   public final Object subject;

   public final Object content;

   public WrappedLambda2(final int flags, final int kind, final Object subject, final Object yourSubject) {
      this.kind=kind;
      this.subject = subject;
      this.content = yourSubject;
   }

   /**
    * The incoming changed value is not forwarded; each branch passes updateChangedFlags(1) and
    * returns Unit.
    */
   public final Object invoke(Object composer, Object changed) {
      switch(kind){
         case 0:
           CheckEmailUiState uiState = (CheckEmailUiState) subject;
           CheckEmailScreenKt.CheckEmailFunctionAdapter onAction = (CheckEmailScreenKt.CheckEmailFunctionAdapter) content;

           CheckEmailScreenKt.CheckEmailContent(uiState, onAction, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
           return Unit.INSTANCE;
         case 1:
            com.ComposeOwner.ComposeKey.Country country = (com.ComposeOwner.ComposeKey.Country) subject;
            com.EventHandler2 onAction_2 = (com.EventHandler2) content;
            SearchListContent.CountryItemRow(country, onAction_2, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         default:
            // Every kind other than 0 and 1, negatives included, lands here.
            com.PositionState.PositionSettingsModel state  = (com.PositionState.PositionSettingsModel) subject;
            com.PositionSettingsKt.FunctionCallback onChange  = (com.PositionSettingsKt.FunctionCallback) content;
            com.PositionSettingsKt.VolumeField(state, onChange, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;


      }

   }
}

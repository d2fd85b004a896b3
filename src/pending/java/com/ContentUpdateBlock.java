/*
 * Bundles four Compose recomposition callbacks in one Function2, chosen by the variant fixed at
 * construction. Each call casts its first argument to a Composer and re-renders the stored target
 * with it: variants 0 to 2 call Content on one of three destination types, and any other variant
 * renders a document list from the target. The second argument is never read, and every path
 * returns Unit.
 */
package com;

import com.dorledor.auth.countrySocialReg.CountrySocialRegDestination;
import com.dorledor.feature.depositBonus.dialogs.info.DepositBonusInfoDestination;
import com.dorledor.markets.main.MarketsDestination;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentUpdateBlock implements Function2 {
   public final int variant;
   public final Object target;

   /**
    * The tag is not stored. The target must be the type the chosen variant casts it to, or invoke
    * throws ClassCastException.
    */
   public ContentUpdateBlock(int tag, int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.variant) {
      case 0: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
         ((CountrySocialRegDestination) this.target).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
         return Unit.INSTANCE;
      }
      case 1: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
         ((DepositBonusInfoDestination) this.target).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
         return Unit.INSTANCE;
      }
      case 2: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
         ((MarketsDestination) this.target).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
         return Unit.INSTANCE;
      }
      // Covers every variant other than 0, 1 and 2, including negatives. The target must be an
      // ArrayList here.
      default: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
         PickDocumentComponents.DocumentList((ArrayList) this.target, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      }
   }
}

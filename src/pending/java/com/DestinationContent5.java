/*
 * Compose content callback that renders one of three bottom sheet destinations, chosen by a mode
 * stored at construction. On each call it casts the stored destination to the type that mode
 * implies and calls its Content with the changed flags from updateChangedFlags(1) and the
 * composer.
 */
package com;

import com.pellaza.core.navigation2.BottomSheetDestination;
import com.dorledor.funds.about.FundsAboutDestionation;
import com.dorledor.funds.transactionDetails.TransactionDetailsDestination;
import com.dorledor.markets.mt5required.Mt5RequiredAlertDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationContent5 implements Function2 {
    /**
     * Declared as the base sheet type and narrowed by a cast only in invoke, so construction never
     * checks it against the mode.
     */
    public final BottomSheetDestination destination;
    public final int mode;

    public DestinationContent5(BottomSheetDestination destination, int flags, int mode) {
        this.mode = mode;
        this.destination = destination;
    }

    @Override 
    public final Object invoke(Object p1, Object p2) {
        // The mode must match the destination's real type, or the cast throws ClassCastException;
        // any mode other than 0 or 1 expects a transaction details destination.
        switch(this.mode) {
            case 0: 
                ((FundsAboutDestionation)this.destination).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), ((androidx.compose.runtime.Composer)p1));
                // Each branch returns Unit, because Function2 must return an object.
                return Unit.INSTANCE;
            case 1: 
                ((Mt5RequiredAlertDestination)this.destination).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), ((androidx.compose.runtime.Composer)p1));
                return Unit.INSTANCE;
            default: 
                ((TransactionDetailsDestination)this.destination).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), ((androidx.compose.runtime.Composer)p1));
                return Unit.INSTANCE;
        }
    }
}

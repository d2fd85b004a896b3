/*
 * Wraps one of three composable calls as a two-argument function that can be re-invoked with a
 * Composer and an integer. The caseId fixed at construction picks which call runs. The four stored
 * objects are reused with different types in each case, so each constructor's argument order must
 * match the casts in invoke. The six-argument constructor takes caseId from its last parameter,
 * while the five-argument one always selects the default branch.
 */
package com;

import com.dorledor.feature.priceAlerts.createAlert.PriceAlertSheet;
import com.dorledor.feature.priceAlerts.createAlert.PriceAlertSheet$ObserverFunctionAdapter;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper2 implements Function2 {
    /**
     * Branch selector read by invoke: 0 and 1 pick the first two calls, and any other value picks
     * the third.
     */
    public final int caseId;
    public final Object alert;
    public final Object callbacks;
    public final Function0 onClose;
    public final Object amount;

    /**
     * obj goes to alert, obj2 to amount and obj3 to callbacks, and the last int becomes caseId;
     * the casts in invoke depend on this order.
     */
    public ComposeLambdaWrapper2(Object obj, Object obj2, Object obj3, Function0 function0, int i, int i2) {
        this.caseId = i2;
        this.alert = obj;
        this.amount = obj2;
        this.callbacks = obj3;
        this.onClose = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PriceAlertSheet.AlertSheetContent((PriceAlertState) this.alert, (BigDecimal) this.amount, (PriceAlertSheet$ObserverFunctionAdapter) this.callbacks, this.onClose, composer, flags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                IconComposables.IconContent((IconModel) this.alert, (IconSpec) this.amount, (String) this.callbacks, this.onClose, composer2, flags2);
                return Unit.INSTANCE;
            // Reached for caseId 2, which the five-argument constructor sets, and for any other
            // value outside 0 and 1.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3511);
                CompatUtils.ActionButtonRow(this.onClose, (ContentSlot) this.alert, (Function2) this.amount, (ContentSlot) this.callbacks, composer3, flags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects the default branch; its parameter order lines each field up with the cast
     * used there.
     */
    public ComposeLambdaWrapper2(Function0 onClose, ContentSlot alert, Function2 amount, ContentSlot callbacks, int i) {
        this.caseId = 2;
        this.onClose = onClose;
        this.alert = alert;
        this.amount = amount;
        this.callbacks = callbacks;
    }
}

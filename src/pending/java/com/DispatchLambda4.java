/*
 * Re-invokes one of two composables with captured arguments when called with a Composer: switchId
 * 0 draws OneClickTradingPanel, and any other value draws AccountSelectorContent. The two Object
 * fields are cast per branch, so their types must match the chosen switchId.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda4 implements Function2 {
    public final int switchId;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Argument order is changed flags first, then switchId, then the two captured objects, which
     * differs from the field order.
     */
    public DispatchLambda4(int i, int i2, Object obj, Object obj2) {
        this.switchId = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                OrderState.PriceAlertsEvents priceAlertsEvents = (OrderState.PriceAlertsEvents) this.first;
                ComposeState composeState = (ComposeState) this.second;
                ((Number) obj2).intValue();
                // Both branches pass changed with bit 0 set through updateChangedFlags and ignore
                // the int argument.
                OneClickTradingPanelKt.OneClickTradingPanel(priceAlertsEvents, composeState, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.Modifier dVar = (androidx.compose.ui.Modifier) this.first;
                ComposableContent content = (ComposableContent) this.second;
                ((Number) obj2).intValue();
                AccountSelectorComposables.AccountSelectorContent(dVar, content, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

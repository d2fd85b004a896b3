/*
 * Stores an alert state, a list and an action handler when constructed, then, each time Compose
 * calls it with a composer, passes those same three values back into ActiveAlertsScreen. This lets
 * the screen be redrawn without the caller supplying its inputs again.
 */
package com;

import com.dorledor.feature.priceAlerts.activeAlerts.ActiveAlertsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ActiveAlertsScreen. The constructor's int is ignored, and the flags are fixed at 1.
 */
public final class ActiveAlertsContent implements Function2 {
    /**
     * The three fields are final, so every invocation redraws with the references captured at
     * construction.
     */
    public final ActivePriceAlertsState $alertState;
    public final ListView $alerts;
    public final EventHandler2 $onAction;

    public ActiveAlertsContent(ActivePriceAlertsState activePriceAlertsState, ListView listView, EventHandler2 eventHandler2, int i) {
        this.$alertState = activePriceAlertsState;
        this.$alerts = listView;
        this.$onAction = eventHandler2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ActiveAlertsScreenKt.ActiveAlertsScreen(this.$alertState, this.$alerts, this.$onAction, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

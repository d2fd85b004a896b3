/*
 * A Compose content lambda that renders the all-alerts screen for a captured alerts state and
 * alert callback adapter. The composer sees it as a two-argument function taking the composer and
 * the changed mask.
 */
package com;

import com.dorledor.feature.priceAlerts.allAlerts.AllAlertsScreen;
import com.dorledor.feature.priceAlerts.allAlerts.AllAlertsScreen.AlertCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AllAlertsContent implements Function2 {
    public final AlertsListState viewModel;
    public final AlertCallbackAdapter alert;

    public AllAlertsContent(AlertsListState alertsListState, AlertCallbackAdapter alertCallbackAdapter) {
        this.viewModel = alertsListState;
        this.alert = alertCallbackAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // A mask whose low two bits equal 2 while the composer is skipping means nothing changed,
        // so the group is skipped. For example, 6 & 3 = 2 skips, but 3 & 3 = 3 always recomposes.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            AlertCallbackAdapter alertCallbackAdapter = this.alert;
            // Passes 0 as the changed mask, so Content gets no stability hints from this caller.
            AllAlertsScreen.Content(this.viewModel, alertCallbackAdapter, composer, 0);
            return Unit.INSTANCE;
        }
    }
}

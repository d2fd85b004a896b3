/*
 * Compose content lambda that picks the alerts list for a tab. The second argument is a tab index
 * into AlertsState.Tab.entries, and the third is the current Composer. The lambda renders the
 * active or history alerts from the shared state and callbacks.
 */
package com;

import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;
import com.dorledor.feature.priceAlerts.allAlerts.AllAlertsScreen;

import kotlin.Unit;

public final class AllAlertsComposable implements QuadFunction {
    public final AlertsState state;

    public final AlertCallbackAdapter callbacks;

    public AllAlertsComposable(AlertsState alertsState, AlertCallbackAdapter alertCallbackAdapter) {
        this.state = alertsState;
        this.callbacks = alertCallbackAdapter;
    }

    @Override // com.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The index must lie within Tab.entries, or get throws IndexOutOfBoundsException.
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        ((Number) obj4).intValue();
        int ordinal = ((AlertsState.Tab) AlertsState.Tab.entries.get(intValue)).ordinal();
        AlertsState alertsState = state;
        AlertCallbackAdapter alertCallbackAdapter = callbacks;
        // Ordinal 0 renders ActiveAlertsList and ordinal 1 renders HistoryAlertsList; any other
        // ordinal throws through noWhenBranchMatched.
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Each branch is wrapped in its own replace group with a distinct key, so
                // switching tabs swaps the group rather than mixing the two lists' state.
                composer.startReplaceGroup(921038460);
                AllAlertsScreen.HistoryAlertsList(alertsState, alertCallbackAdapter, composer, 0);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            throw StringAppendKt.noWhenBranchMatched(921034200, composer);
        }
        composer.startReplaceGroup(921035993);
        AllAlertsScreen.ActiveAlertsList(alertsState, alertCallbackAdapter, composer, 0);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}

/*
 * Compose restart lambda that calls AllAlertsScreen.Content again with the stored state and alert
 * callback adapter whenever the runtime invokes it with a Composer and an Integer.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.feature.priceAlerts.allAlerts.AllAlertsScreen;
import com.dorledor.feature.priceAlerts.allAlerts.AllAlertsScreen.AlertCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertContent implements Function2 {

    public final AllAlertsState composer;

    public final AlertCallbackAdapter alerts;

    public AlertContent(AllAlertsState state, AlertCallbackAdapter alerts, int flags) {
        this.composer = state;
        this.alerts = alerts;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument above is only dereferenced, so null there throws
        // NullPointerException; the changed flags come from the constant 1, not from that
        // argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AllAlertsScreen.Content(this.composer, this.alerts, currentComposer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Composable wrapper that renders FundsDestinationKt.ActionButtons with the captured bonus flag
 * and event handler. The leading int constructor argument is not stored.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundsScreenContent implements Function2 {
    public final boolean hasBonus;
    public final EventHandler2 onEvent;

    public FundsScreenContent(int i, EventHandler2 eventHandler2, boolean z) {
        this.hasBonus = z;
        this.onEvent = eventHandler2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        com.dorledor.funds.main.FundsDestinationKt.ActionButtons(this.hasBonus, this.onEvent, aVar, flags);
        return Unit.INSTANCE;
    }
}

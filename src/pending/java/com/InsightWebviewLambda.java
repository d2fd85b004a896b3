/*
 * A two-mode composable callback. The constructor picks the mode: mode 0 draws a badge row from
 * text, a spring config, flags and a coroutine scope; mode 1 draws the destination's like
 * indicator from a load status and an action. The fields are untyped and reused across modes, and
 * `invoke` casts them back according to the mode.
 */
package com;

import com.dorledor.insights.insightWebview.InsightWebviewDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InsightWebviewLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In mode 1 this is combined with bit 1 and passed to `updateChangedFlags`. In mode 0 it is
     * passed directly as an argument.
     */
    public final int flags;

    public InsightWebviewLambda(InsightWebviewDestination destination, AlertsState.LoadStatus loadStatus, Function0 action, int flags) {
        this.mode = 1;
        this.first = destination;
        this.second = loadStatus;
        this.third = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores the `changed` argument and always passes `updateChangedFlags(1)`.
                BadgedTextComponents.badgeRow(
                        (String) this.first,
                        (SpringConfig) this.second,
                        this.flags,
                        (kotlinx.coroutines.CoroutineScope) this.third,
                        (androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                InsightWebviewDestination destination = (InsightWebviewDestination) this.first;
                AlertsState.LoadStatus loadStatus = (AlertsState.LoadStatus) this.second;
                Function0 action = (Function0) this.third;
                ((Number) changed).intValue();
                destination.LikeIndicator(loadStatus, action, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The trailing int is unused. The parameter types alone select this constructor and so mode 0.
     */
    public InsightWebviewLambda(String text, SpringConfig springConfig, int flags, kotlinx.coroutines.CoroutineScope scope, int ignored) {
        this.mode = 0;
        this.first = text;
        this.second = springConfig;
        this.flags = flags;
        this.third = scope;
    }
}

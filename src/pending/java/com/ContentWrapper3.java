/*
 * Restart callback that composes the position actions card again with the scope, loaded instrument
 * state, handler and chart bridge captured when it was built. Compose calls it with a composer and
 * a flag argument, but the flags passed on to the card come from the stored value, not from the
 * call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper3 implements Function2 {
    public final ChartWidgetBridge colors;
    public final InstrumentState.Loaded itemState;
    public final ContentScope state;
    public final int changedFlags;
    public final EventHandler2 theme;

    public ContentWrapper3(ContentScope state, InstrumentState.Loaded itemState, EventHandler2 theme, ChartWidgetBridge colors, int changedFlags) {
        super();
        this.state = state;
        this.itemState = itemState;
        this.theme = theme;
        this.colors = colors;
        // These are the changed flags from the original composition, kept so that each later
        // recomposition passes the same base value.
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number)p2).intValue();
        // Bit 1 is added to the stored changed flags before recomposing the actions card.
        PositionCardLayout.PositionActionsCard(this.state, this.itemState, this.theme, this.colors, ((androidx.compose.runtime.Composer)p1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

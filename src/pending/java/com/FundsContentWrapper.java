/*
 * Captures the arguments of one FundsScreen call and replays that call with whatever composer
 * invoke receives, returning Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.funds.main.FundsDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundsContentWrapper implements Function2<Composer, Integer, Unit> {
    public final FundsUiState state;
    public final EventHandler2 eventHandler;
    public final FundsPanelMode panelMode;
    public final boolean enabled;
    public final int changedFlags;

    public FundsContentWrapper(FundsUiState state, EventHandler2 eventHandler, FundsPanelMode panelMode, boolean enabled, int changedFlags) {
        this.state = state;
        this.eventHandler = eventHandler;
        this.panelMode = panelMode;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // OR-ing 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts them.
        // The changed argument passed to invoke is not used, so a call through invoke never
        // depends on the caller's flags.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FundsDestinationKt.FundsScreen(this.state, this.eventHandler, this.panelMode, this.enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

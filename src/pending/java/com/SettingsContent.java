/*
 * Re-runs OneClickTradingSideBlock with the captured state and scope whenever the composer
 * restarts this group.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    public final InstrumentState.Loaded state;
    public final SettingsRouter scope;
    public final int changedFlags;

    public SettingsContent(int changedFlags, InstrumentState.Loaded state, SettingsRouter scope) {
        this.state = state;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object receiver, Object current) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) current).intValue();
        // The lowest bit is set on the saved flags before they pass through updateChangedFlags to
        // the composable.
        int rcv$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        OneClickTradingPanelKt.OneClickTradingSideBlock(state, scope, composer, rcv$iv);
        return Unit.INSTANCE;
    }
}

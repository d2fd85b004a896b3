/*
 * A Compose content lambda that renders the deposit bottom sheet with a captured loaded instrument
 * state, event handler, enabled flag and changed flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final InstrumentState.Loaded state;
    public final EventHandler2 onClick;
    public final boolean enabled;
    public final int flags;

    public ProgressContent(InstrumentState.Loaded state, EventHandler2 onClick, boolean z, int i) {
        this.state = state;
        this.onClick = onClick;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        ((Integer) obj2).getClass();
        InstrumentState.Loaded onDismissed = this.state;
        EventHandler2 onViewEvent = this.onClick;
        // flags | 1 forces bit 0 on before the mask goes through updateChangedFlags. For example,
        // stored flags of 6 become 7.
        DepositBottomSheetKt.DepositBottomSheet(onDismissed, onViewEvent, this.enabled, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

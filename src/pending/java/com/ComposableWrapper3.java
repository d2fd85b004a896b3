/*
 * A Function2 that replays one of two composable calls with a Composer, chosen by variant. Variant
 * 0 casts model to InstrumentState.Loaded.FooterEvent and calls VolumeInputField. Any other value
 * casts model to ButtonStatus and calls drawSubmitButton. Both calls pass eventHandler and the
 * stored changed flags with bit 1 set, run through updateChangedFlags.
 */
package com;

import com.pellaza.transfers.transfer.ui.TransferScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper3 implements Function2 {
    public final int variant;
    public final Object model;
    public final EventHandler2 eventHandler;
    public final int changed;

    /**
     * The constructor takes variant last and changed third, which is not the order in which the
     * fields are declared.
     */
    public ComposableWrapper3(Object obj, EventHandler2 eventHandler2, int i, int i2) {
        this.variant = i2;
        this.model = obj;
        this.eventHandler = eventHandler2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                OneClickTradingPanelKt.VolumeInputField((InstrumentState.Loaded.FooterEvent) this.model, this.eventHandler, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TransferScreenKt.drawSubmitButton((ButtonStatus) this.model, this.eventHandler, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

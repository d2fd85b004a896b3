/*
 * Adapts one of three composable calls to a two-argument function, chosen by kind. The constructor
 * stores kind and two captured arguments, and invoke casts them to the types the chosen call
 * needs. It passes its first argument on as the Composer, ignores the second and returns Unit.
 */
package com;

import com.dorledor.verification.full.advanced.mvu.AdvancedVerificationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionBinding implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionBinding(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 renders the advanced verification screen from a state and an event callback, kind
        // 1 renders the high/low indicator from a text and an instrument event, and any other kind
        // renders a header from a text and a modifier; a capture of the wrong type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                AdvancedVerificationState advancedVerificationState = (AdvancedVerificationState) this.first;
                Function1<Object, Unit> onEvent = (Function1) this.second;
                AdvancedVerificationScreenKt.AdvancedVerificationScreen(advancedVerificationState, onEvent, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String text = (String) this.first;
                InstrumentState.Loaded.Event event = (InstrumentState.Loaded.Event) this.second;
                ChartStatsKt.HighLowIndicator(text, event, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String headerText = (String) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                // Header takes its arguments in a different order from the other two calls: flags
                // first, then composer, modifier and text.
                HeaderText.Header(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), (androidx.compose.runtime.Composer) obj, modifier, headerText);
                return Unit.INSTANCE;
        }
    }
}

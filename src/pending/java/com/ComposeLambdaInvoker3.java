/*
 * Captures two objects and a flag and, when invoked as a composable lambda, calls one of four
 * composables chosen by variant. invoke casts the captured objects to the types its branch needs,
 * so each variant must be built with matching values or a ClassCastException follows at call time.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.paymentWebview.main.PaymentWebviewDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker3 implements Function2 {
    /**
     * 0 calls Label, 1 calls drawSeries, 2 calls MaintenanceContent; any other value calls Preload
     * on the captured companion.
     */
    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * Fixes variant 2, storing the maintenance state first and the callback second.
     */
    public ComposeLambdaInvoker3(State.Maintenance state, boolean flag, Function1 callback, int i) {
        this.variant = 2;
        this.first = state;
        this.flag = flag;
        this.second = callback;
    }

    /**
     * General constructor: variant selects the branch, and first and second are cast per branch in
     * invoke.
     */
    public ComposeLambdaInvoker3(Object first, Object second, boolean flag, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                String text = (String) this.first;
                LabelStyles.Style style = (LabelStyles.Style) this.second;
                boolean enabled = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Flags come from a fixed value rather than from changedArg, so every call
                // forwards the same flags.
                ButtonComponents2.Label(text, style, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) this.first;
                float[] values = (float[]) this.second;
                boolean enabled = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                InfoPanel.drawSeries(title, values, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                State.Maintenance state = (State.Maintenance) this.first;
                Function1 callback = (Function1) this.second;
                boolean enabled = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AuthScreensKt.MaintenanceContent(state, enabled, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                // The captured first object is the receiver here: Preload is an instance call on
                // the companion, taking the preload state and the flag.
                PaymentWebviewDestination.Companion companion = (PaymentWebviewDestination.Companion) this.first;
                PreloadState preloadState = (PreloadState) this.second;
                boolean enabled = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Forwards a flags value of 385, unlike the 1 and 7 used by the other branches.
                companion.Preload(preloadState, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}

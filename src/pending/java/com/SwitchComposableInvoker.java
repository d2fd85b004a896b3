/*
 * Replays one of three composable calls selected by kind, using the two stored objects as that
 * call's state and callback. Each branch ignores the incoming flag beyond unboxing it and always
 * passes updateChangedFlags(1).
 */
package com;

import com.dorledor.feature.depositBonus.dialogs.promoCode.PromoCodeDialogKt;
import com.dorledor.feature.depositBonus.dialogs.promoCode.PromoCodeDialogKt.FunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The first constructor argument is not stored; only kind and the two objects are kept.
     */
    public SwitchComposableInvoker(int unused, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                // The casts must match the kind. A mismatched first or second object throws
                // ClassCastException when invoke runs, not when the object is built.
                ChangeNumberState stateA = (ChangeNumberState) first;
                Function1 fnA = (Function1) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                int t0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenRenderer.Render(stateA, fnA, composer, t0);
                return Unit.INSTANCE;
            }
            case 1: {
                ChatConfig configA = (ChatConfig) first;
                Function0 fn0A = (Function0) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                int t1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChatEventsAdapter.Render(configA, fn0A, composer, t1);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 ends up here, in the promo-code dialog content.
            default: {
                PromoCodeState stateB = (PromoCodeState) first;
                FunctionAdapter fnB = (FunctionAdapter) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                int t2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PromoCodeDialogKt.PromoCodeDialogContent(stateB, fnB, composer, t2);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Composable content that renders Mt5RequiredAlertContent.Content with the stored model, text and
 * adapter, using the Composer passed as the first argument.
 */
package com;

import com.dorledor.markets.mt5required.EffectObserverAdapter;
import com.dorledor.markets.mt5required.Mt5RequiredAlertContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Mt5RequiredContent implements Function2 {
    public final Mt5RequiredModel model;
    public final String text;
    public final EffectObserverAdapter adapter;

    public Mt5RequiredContent(Mt5RequiredModel model, String text, EffectObserverAdapter adapter, int i) {
        this.model = model;
        this.text = text;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object args1, Object args2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) args1;
        ((Integer) args2).getClass();
        // The Integer argument is only null-checked; the changed flags are always built from 1,
        // not taken from that argument.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Mt5RequiredAlertContent.Content(this.model, this.text, this.adapter, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays one ChartSheet call. The constructor captures every argument, and invoke, given a
 * Composer and a flags value, calls ChartSheet again with those arguments and that Composer, then
 * returns Unit as Function2 requires.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
    public final String title;
    public final String subtitle;
    public final int count;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final String label;
    public final String value;
    public final TradingViewOrders orders;
    public final CrashlyticsRequestHelper requestHelper;
    /**
     * Bit mask handed unchanged to ChartSheet as its last argument.
     */
    public final int defaults;

    public ComposeLambda3(String title, String subtitle, int count, androidx.compose.ui.Modifier modifier, boolean enabled, Function0 onClick, Function0 onDismiss, Function1 onSelect, String label, String value, TradingViewOrders orders, CrashlyticsRequestHelper requestHelper, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.label = label;
        this.value = value;
        this.orders = orders;
        this.requestHelper = requestHelper;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The incoming flags value is only cast; the changed mask passed on comes from a fixed
        // value run through updateChangedFlags, while defaults is forwarded as stored.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12585985);
        ChartSheetKt.ChartSheet(this.title, this.subtitle, this.count, this.modifier, this.enabled, this.onClick, this.onDismiss, this.onSelect, this.label, this.value, this.orders, this.requestHelper, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

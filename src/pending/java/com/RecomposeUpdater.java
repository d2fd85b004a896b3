/*
 * Keeps the inputs of one VerticalLayout call in final fields set once by the constructor, so that
 * a restart can repeat that exact call. Invoke takes only the composer from its arguments, adds a
 * bit to the saved flag mask, and passes every stored value through unchanged.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls VerticalLayout again with the captured arguments when its scope is
 * invalidated.
 */
public final class RecomposeUpdater implements Function2 {
    public final ChartColors colors;
    /**
     * This is the caller's original changed mask for the stored arguments, so the repeated call
     * sees the same change bits as the first call.
     */
    public final int changedFlags;
    public final androidx.compose.runtime.MutableState leadingIcon;
    public final androidx.compose.runtime.MutableState trailingIcon;
    public final EventHandler2 layoutState;
    public final ChartWidgetBridge palette;
    public final InstrumentState.Loaded typography;
    public final CrashlyticsRequestHelper shape;

    /**
     * Parameters come in the same order VerticalLayout takes them, with the flag mask last.
     */
    public RecomposeUpdater(InstrumentState.Loaded typography, EventHandler2 state, ChartWidgetBridge palette, CrashlyticsRequestHelper shape, androidx.compose.runtime.MutableState leadingIcon, androidx.compose.runtime.MutableState trailingIcon, ChartColors colors, int i) {
        this.typography = typography;
        this.layoutState = state;
        this.palette = palette;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).intValue();

        InstrumentState.Loaded typography = this.typography;
        EventHandler2 layoutState = this.layoutState;
        ChartWidgetBridge palette = this.palette;
        CrashlyticsRequestHelper shape = this.shape;
        androidx.compose.runtime.MutableState leadingIcon = this.leadingIcon;
        androidx.compose.runtime.MutableState trailingIcon = this.trailingIcon;
        ChartColors colors = this.colors;
        // OR-ing in 1 forces the restarted call to run and not be skipped.
        int updatedFlags = n0.T(this.changedFlags | 1);

        // The composer given to invoke is passed on, not one captured earlier, so the call runs
        // inside the composition that is restarting it.
        InstrumentFullscreenChartKt.VerticalLayout(typography, layoutState, palette, shape, leadingIcon, trailingIcon, colors, composer, updatedFlags);

        return Unit.INSTANCE;
    }
}

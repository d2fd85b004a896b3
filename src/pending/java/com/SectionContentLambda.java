/*
 * Compose content lambda that draws a full-width LiteChart from captured chart values, styles and
 * callbacks. invoke takes a scope, the Composer and a changed-flags number. Unless Compose allows
 * skipping, it remembers two callbacks in replace groups and calls LiteChart with the controller's
 * resolution model.
 */
package com;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionContentLambda implements kotlin.jvm.functions.Function3 {
    public final com.ChartSheetState controller;
    public final String label;
    public final String placeholder;
    public final int flags;
    public final com.ChartWidgetBridge colors;
    public final com.TradingViewPriceAlertsState textStyle;
    public final com.TradingViewTpSlState shape;
    public final com.EventHandler2<ChartEvent> onAction;
    public final com.TradingViewOrders contentPadding;
    public final androidx.compose.runtime.MutableState<Boolean> expanded;

    public SectionContentLambda(com.ChartSheetState chartSheetState, String label, String placeholder, int flags, com.ChartWidgetBridge chartWidgetBridge, com.TradingViewPriceAlertsState tradingViewPriceAlertsState, com.TradingViewTpSlState tradingViewTpSlState, com.EventHandler2<? super ChartEvent> eventHandler2, com.TradingViewOrders drawSpec, androidx.compose.runtime.MutableState<Boolean> mutableState) {
        this.controller = chartSheetState;
        this.label = label;
        this.placeholder = placeholder;
        this.flags = flags;
        this.colors = chartWidgetBridge;
        this.textStyle = tradingViewPriceAlertsState;
        this.shape = tradingViewTpSlState;
        // Narrows the wildcard type; the stored handler still accepts ChartEvent values.
        this.onAction = (com.EventHandler2<ChartEvent>) eventHandler2;
        this.contentPadding = drawSpec;
        this.expanded = mutableState;
    }

    public final Object invoke(Object scope, Object composerArg, Object changed) {
        ContentScope contentScope = (ContentScope) scope;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The body is skipped only when flags & 0x11 equals 16 and the composer allows skipping.
        // For example, flags of 0x10 may skip, while 0x11 always runs.
        if ((((Number) changed).intValue() & 0x11) != 16 || !composer.getSkipping()) {
            // resolution is read on each run, not captured at construction.
            com.ChartConfig.ChartModel chartModel = this.controller.resolution;
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f);
            composer.startReplaceGroup(0x4c5de2);
            EventHandler2<ChartEvent> eventHandler2 = this.onAction;
            boolean changed2 = composer.changed(eventHandler2);
            Object rememberedValue = composer.rememberedValue();
            // The EventForwarder is rebuilt only when onAction has changed or nothing is
            // remembered yet. This way LiteChart gets the same function object across
            // recompositions.
            if (changed2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new com.EventForwarder2(eventHandler2, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(0x4c5de2);
            Object rememberedValue2 = composer.rememberedValue();
            // The expanded callback is created once at this position and then reused.
            if (rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue2 = new LambdaAction(3, expanded);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            // Passes the two remembered functions, not onAction or expanded themselves, together
            // with the fillMaxWidth modifier.
            LiteChartKt.LiteChart(this.label, this.placeholder, chartModel, this.flags, this.colors, this.textStyle, this.shape, function1, modifier, this.contentPadding, function02, false, null, null, composer, 0x6000000, 0x36, 0x3000);
        } else {
            // Keeps the earlier output for this group without re-running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

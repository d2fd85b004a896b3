/*
 * Re-invokes the TradingViewChart composable with the arguments captured at construction, serving
 * as the block a Composer calls when this chart must be composed again. invoke takes the Composer
 * as its first argument and ignores the second. It then recomputes the change masks and returns
 * Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockContent implements Function2 {
    /**
     * Fields hold the constructor arguments in the order they are passed to TradingViewChart, but
     * their names do not follow the parameters; for example $maxLines holds the chart model. Match
     * fields and parameters by position when changing either side.
     */
    public final String $text;
    public final String $layout;
    public final ChartModels.ChartModel $maxLines;
    public final int $style;
    public final ChartColors $colors;
    public final ChartController $interactions;
    public final androidx.compose.ui.Modifier $modifier;
    public final TradingViewOrders $valueFlag;
    public final TradingViewPriceAlertsState $textStyle;
    public final TradingViewChartInitialConfiguration.ColorSet $shape;
    public final boolean $visual;
    public final TradingViewTpSlState $minLines;
    public final boolean $enabledFlag;
    public final boolean $readOnlyFlag;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ComposeBlockContent(String text, String layout, ChartModels.ChartModel chartModel, int style, ChartColors colors,
            ChartController controller, androidx.compose.ui.Modifier modifier, TradingViewOrders orders, TradingViewPriceAlertsState priceAlerts,
            TradingViewChartInitialConfiguration.ColorSet colorSet, boolean visual, TradingViewTpSlState tpSl, boolean enabled,
            boolean readOnly, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$layout = layout;
        this.$maxLines = chartModel;
        this.$style = style;
        this.$colors = colors;
        this.$interactions = controller;
        this.$modifier = modifier;
        this.$valueFlag = orders;
        this.$textStyle = priceAlerts;
        this.$shape = colorSet;
        this.$visual = visual;
        this.$minLines = tpSl;
        this.$enabledFlag = enabled;
        this.$readOnlyFlag = readOnly;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the low bit on the first mask marks the call as forced, so the body runs rather
        // than being skipped; the second mask is passed on without that bit.
        int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int $dirty2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The masks and $$default must line up with TradingViewChart's parameter list; a mismatch
        // would mark the wrong arguments as changed or defaulted.
        TradingViewChartKt.TradingViewChart(this.$text, this.$layout, this.$maxLines, this.$style, this.$colors, this.$interactions,
                this.$modifier, this.$valueFlag, this.$textStyle, this.$shape, this.$visual, this.$minLines, this.$enabledFlag,
                this.$readOnlyFlag, composer, $dirty, $dirty2, this.$$default);
        return Unit.INSTANCE;
    }
}

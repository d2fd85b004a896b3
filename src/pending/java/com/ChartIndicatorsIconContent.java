/*
 * Compose content that draws the chart indicators icon through ChartIcon, or skips its group when
 * nothing changed.
 */
package com;

import kotlin.Unit;

public final class ChartIndicatorsIconContent implements kotlin.jvm.functions.Function3 {
    public static final ChartIndicatorsIconContent INSTANCE = new ChartIndicatorsIconContent();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContentScope contentScope = (ContentScope) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        // p3 holds the change flags. Example: p3 = 16 gives 16 & 17 = 16, so the group is skipped
        // if the composer allows it. p3 = 17 gives 17, so the icon is drawn.
        if ((((Number) p3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ChartControlsKt.ChartIcon(com.pellaza.pa.markets.R.drawable.ic_chart_indicators, 0, composer);
        }
        return Unit.INSTANCE;
    }
}

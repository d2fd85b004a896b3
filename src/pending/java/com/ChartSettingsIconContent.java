/*
 * Composable body, called with a content scope, a composer and changed flags, that draws the chart
 * settings drawable through the shared chart icon helper.
 */
package com;

import kotlin.Unit;

public final class ChartSettingsIconContent implements kotlin.jvm.functions.Function3 {
    /**
     * The class keeps no state, so this one shared instance serves every call.
     */
    public static final ChartSettingsIconContent INSTANCE = new ChartSettingsIconContent();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContentScope contentScope = (ContentScope) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        // Same skip check as the indicators icon; only the drawable differs.
        if ((((Number) p3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The helper receives the drawable id, a fixed 0 and the composer.
            ChartControlsKt.ChartIcon(com.pellaza.pa.markets.R.drawable.ic_chart_settings, 0, composer);
        }
        return Unit.INSTANCE;
    }
}

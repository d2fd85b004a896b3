package com;

import kotlin.Unit;

public final class ChartSettingsIconContent implements ComposableContent2 {
    public static final ChartSettingsIconContent INSTANCE = new ChartSettingsIconContent();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContentScope contentScope = (ContentScope) p1;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) p2;
        // Same skip check as the indicators icon; only the drawable differs.
        if ((((Number) p3).intValue() & 17) == 16 && composer.j()) {
            composer.E();
        } else {
            ChartControlsKt.ChartIcon(com.pellaza.pa.markets.R.drawable.ic_chart_settings, 0, composer);
        }
        return Unit.a;
    }
}

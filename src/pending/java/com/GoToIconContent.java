/*
 * Composable content lambda that draws the go-to drawable through ChartSheetIcon and always
 * returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class GoToIconContent implements ComposableContentFunction {
    public static final GoToIconContent instance = new GoToIconContent();

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ContentScope contentScope = (ContentScope) object;
        Composer composer = (Composer) object2;
        // Masking the flags with 0x11 gives 16 only when bit 4 is set and bit 0 is clear; if the
        // composer is also skipping, the group is skipped instead of redrawn.
        if ((((Number) object3).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ChartSheetKt.ChartSheetIcon(com.pellaza.pa.markets.R.drawable.ic_chart_go_to, 0, composer);
        }
        return Unit.INSTANCE;
    }
}

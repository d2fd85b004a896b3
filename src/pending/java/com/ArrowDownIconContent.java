/*
 * Composable content lambda that draws the arrow-down drawable through ChartSheetIcon and always
 * returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ArrowDownIconContent implements ComposableContentFunction {
    public static final ArrowDownIconContent instance = new ArrowDownIconContent();

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ContentScope contentScope = (ContentScope) object;
        Composer composer = (Composer) object2;
        // Masking the flags with 0x11 gives 16 only when bit 4 is set and bit 0 is clear; if the
        // composer is also skipping, the group is skipped instead of redrawn.
        if ((((Number) object3).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ChartSheetKt.ChartSheetIcon(com.pellaza.pa.markets.R.drawable.ic_fbs_arrow_down, 0, composer);
        }
        return Unit.INSTANCE;
    }
}

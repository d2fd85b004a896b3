/*
 * Composes a small label: a themed background in the given shape, a minimum size of 38 and 34,
 * centred wrap-content sizing, and the chart model's resolved title drawn in the theme's label
 * text colour and label style.
 */
package com;

import kotlin.Unit;

public final class ComposableContent6 implements kotlin.jvm.functions.Function3 {
    public final SurfaceShape surfaceColor;
    public final ChartConfig.ChartModel titleSource;

    public ComposableContent6(SurfaceShape shape, ChartConfig.ChartModel chartModel) {
        this.surfaceColor = shape;
        this.titleSource = chartModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LayoutScope layoutScope = (LayoutScope) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips the content when the changed bits masked by 17 equal 16 and the composer allows
        // skipping; otherwise it emits the label.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background = AppTheme.colors(composer).labelBackground;
            SurfaceShape shape = this.surfaceColor;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.wrapContentSize(com.ComposeJava.defaultMinSize(com.ComposeJava.background(androidx.compose.ui.Modifier.Companion, background, shape), 38, 34), androidx.compose.ui.Alignment.Companion.getCenter(), false);
            String title = ComposeStrings.resolve(ChartLabels.titleOf(this.titleSource), composer);
            TextStyleSpec style = AppTheme.typography(composer).labelStyle;
            // A TextAlignment of 3 and the mask 65016 are passed as given; the other optional
            // arguments are zeros, nulls and false.
            TextComponents.text(title, modifier, AppTheme.colors(composer).labelText, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content that shows the unsupported-country message as one full-width text in the
 * theme text color, at size 14 and medium weight, and never reads the layout scope.
 */
package com;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.Unit;

public final class UnsupportedCountryContent implements kotlin.jvm.functions.Function3<LayoutScope, Composer, Integer, Unit> {
    public static final UnsupportedCountryContent INSTANCE = new UnsupportedCountryContent();

    @Override // com.ComposableContent2
    public final Unit invoke(LayoutScope layoutScope, Composer composer, Integer changed) {
        if ((changed.intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fraction of 1f makes the text take all of the available width.
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f);
            // Size, weight and alignment are fixed here. Only the message string and the text
            // color come through the composer, from resources and the theme.
            TextComponents.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.app_country_screen_unsupported_country_message, composer, 0), fillElement, AppTheme.colors(composer).textColor, TextSizes.sp(14), FontWeights.medium, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512);
        }
        return Unit.INSTANCE;
    }
}

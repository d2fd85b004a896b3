/*
 * Composable body that shows the fixed trading-hours time disclaimer string in the app theme's
 * text color and text-field colors. It skips its group when the changed flags show no change and
 * the composer is skipping.
 */
package com;

import androidx.compose.material3.TextFieldColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradingHoursDisclaimer implements Function2 {
	public static final TradingHoursDisclaimer INSTANCE = new TradingHoursDisclaimer();

	public TradingHoursDisclaimer() {

	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
		// (flags & 3) == 2 means no parameter changed; the body is skipped only if the composer is
		// also skipping.
		if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			// Resolved through the composer, so the text follows the current configuration's
			// resources.
			String str = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_info_trading_hours_mt_time_disclaimer, composer, 0);
			TextFieldColors colors = AppTheme.colors(composer).textFieldColors;
			long textColor = AppTheme.palette(composer).textColor;
			TextComponents.Text(str, androidx.compose.ui.Modifier.Companion, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, colors, composer, 48, 0, 65528);
		}
		return Unit.INSTANCE;
	}
}

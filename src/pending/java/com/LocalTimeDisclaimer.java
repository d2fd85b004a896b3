/*
 * Composable body that shows the local-time trading-hours disclaimer, filled in with the device
 * time zone's current offset from UTC in hours. It is styled with the app theme's text-field
 * colors and text color. When the changed flags show nothing changed and the composer is skipping,
 * it skips the group instead.
 */
package com;

import androidx.compose.material3.TextFieldColors;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocalTimeDisclaimer implements Function2 {
	public static final LocalTimeDisclaimer INSTANCE = new LocalTimeDisclaimer();

	public LocalTimeDisclaimer() {

	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
		if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			TimeZone timeZone = TimeZone.getDefault();
			long timelong = System.currentTimeMillis();
			// The offset is in milliseconds at the current instant, so daylight saving is
			// included.
			int offSet = timeZone.getOffset(timelong);
			// Division truncates, so a +5:30 zone (19800000 ms) shows as +5 and -18000000 ms shows
			// as -5.
			String sign = offSet >= 0 ? "+" : "-";
			// whole hours of the offset from UTC
			String str = ComposeStrings.formattedStringResource(com.pellaza.pa.markets.R.string.app_info_trading_hours_local_time_disclaimer,
					new Object[]{sign + Math.abs(offSet / 3600000)}, composer);
			TextFieldColors colors = AppTheme.colors(composer).textFieldColors;
			long textColor = AppTheme.palette(composer).textColor;
			TextComponents.Text(str, androidx.compose.ui.Modifier.Companion, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, colors, composer, 48, 0, 65528);
		}
		return Unit.INSTANCE;
	}
}

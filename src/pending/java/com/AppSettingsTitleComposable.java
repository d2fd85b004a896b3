/*
 * A composable lambda that shows the app-settings screen title. It skips to the group end instead
 * when the changed flags' low two bits equal 2 and the composer is skipping.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppSettingsTitleComposable implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
	public static final AppSettingsTitleComposable INSTANCE = new AppSettingsTitleComposable();

	@Override
	public final Unit invoke(androidx.compose.runtime.Composer composer, Integer num) {
		if ((num.intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			// The title text is resolved through StringResources.get with the current composer on
			// every call that is not skipped.
			ScreenTitle.show(0, 2, composer, null, StringResources.get(com.pellaza.pa.markets.R.string.app_more_screen_app_settings_title, composer));
		}
		return Unit.INSTANCE;
	}
}

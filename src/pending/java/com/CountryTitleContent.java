/*
 * Composable lambda that draws a title from a localized string resource, or skips its group when
 * allowed.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountryTitleContent implements Function2 {
    public static final CountryTitleContent instance = new CountryTitleContent();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 together with a skipping composer let the group be skipped. Any
        // other combination composes the title again.
        if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableCompat.TitleText(0, 2, composer, null, ComposeStrings.getString(com.pellaza.pa.markets.R.string.app_profile_and_security_screen_country_title, composer));
        }
        return Unit.INSTANCE;
    }
}

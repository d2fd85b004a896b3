/*
 * Composable lambda that shows the localized phone number title as text over the theme's
 * background colour, or skips its group when it does not need to run.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberTitleContent implements Function2 {
    public static final PhoneNumberTitleContent INSTANCE = new PhoneNumberTitleContent();

    @Override
    public final Object invoke(Object aVar, Object obj) {
        Composer aVar2 = (Composer) aVar;
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // reports it is skipping; for example flags 6 (low bits 2) can skip, while flags 3 always
        // run the body.
        if ((((Number) obj).intValue() & 3) == 2 && aVar2.getSkipping()) {
            aVar2.skipToGroupEnd();
        } else {
            String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_profile_and_security_screen_phone_number_title, aVar2, 0);
            long background = AppTheme.getTheme(aVar2).background;
            TextAlignmentType alignment = TextAlignment.INSTANCE;
            // The background colour and TextAlignment.INSTANCE are applied through a modifier
            // chain that starts from Modifier.Companion.
            ComposableCompat.Text(0, 0, aVar2, com.ComposeJava.background(androidx.compose.ui.Modifier.Companion, background, alignment), strStringResource);
        }
        return Unit.INSTANCE;
    }
}

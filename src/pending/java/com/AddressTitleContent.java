/*
 * Composable body that draws the address section's title from a string resource, or skips when
 * Compose reports no change.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressTitleContent implements Function2 {
    /**
     * The class keeps no state, so this one shared instance serves every call.
     */
    public static final AddressTitleContent INSTANCE = new AddressTitleContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // Skips composition when the changed flags allow it and the composer can skip.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is looked up through the composer, then passed to the title renderer with
            // the fixed arguments 0 and 2.
            TitleText.render(0, 2, composer, null, ResourceKt.stringResource(com.pellaza.pa.markets.R.string.app_profile_and_security_screen_address_title, composer));
        }
        return Unit.INSTANCE;
    }
}

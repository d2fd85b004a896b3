/*
 * Stateless composable that shows the phone number screen title over the theme's background color
 * on a rectangular shape.
 */
package com;

import android.graphics.drawable.shapes.RectShape;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberTitleLambda implements Function2 {

    public static final PhoneNumberTitleLambda INSTANCE = new PhoneNumberTitleLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the low two changed bits equal 2 and the composer allows skipping, nothing is
        // emitted and the group is skipped to its end. Otherwise the title is composed again.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_profile_and_security_screen_phone_number_title, composer, 0);
            long color = AppTheme.colors(composer).background;
            RectShape colorShader = Shapes.RECTANGLE;
            Modifier modifier = BackgroundKt.background(Modifier.Companion, color, colorShader);
            ComposableCompat.title(0, 0, composer, modifier, title);
        }
        return Unit.INSTANCE;
    }
}

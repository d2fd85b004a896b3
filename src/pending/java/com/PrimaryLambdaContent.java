/*
 * A shared composable lambda, used through INSTANCE, that draws the filled down-arrow icon tinted
 * with the theme's down icon color; the third argument holds Compose change flags.
 */
package com;

import kotlin.Unit;

public final class PrimaryLambdaContent implements ComposableContentFunction {
    public static final PrimaryLambdaContent INSTANCE = new PrimaryLambdaContent();

    @Override // com.ComposableContentFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String modifier = (String) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            // With the mask 17, flags 16 or 18 can skip, while 17 or 0 always draw.
            composer.skipToGroupEnd();
        } else {
            IconAsset icon = (IconAsset) IconRegistry.arrowDownFilledIcon.getValue(Defaults2.INSTANCE, IconRegistry.iconProperties[8]);
            icon.render(null, ThemeColors.current(composer).downIconColor, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}

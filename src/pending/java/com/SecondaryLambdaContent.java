/*
 * A shared composable lambda, used through INSTANCE, that draws the filled up-arrow icon tinted
 * with the theme's up icon color; the third argument holds Compose change flags.
 */
package com;

import kotlin.Unit;

public final class SecondaryLambdaContent implements ComposableContentFunction {
    public static final SecondaryLambdaContent INSTANCE = new SecondaryLambdaContent();

    @Override // com.ComposableContentFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String it = (String) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            // With the mask 17, flags 16 or 18 can skip, while 17 or 0 always draw.
            composer.skipToGroupEnd();
        } else {
            IconAsset icon = (IconAsset) IconRegistry.arrowUpFilledIcon.getValue(Defaults2.INSTANCE, IconRegistry.iconProperties[7]);
            icon.render(null, ThemeColors.current(composer).upIconColor, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}

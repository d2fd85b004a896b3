/*
 * A composable body that shows one Text holding the string resource named by the captured state's
 * type title, with every other Text parameter left at its default.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda7 implements Function2 {
    public final TpSlInputValue $contentState;

    public ScreenContentLambda7(TpSlInputValue contentState) {
        this.$contentState = contentState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips when the low two bits equal 2 and composer.j() holds. Otherwise it draws the title
        // string of $contentState.type.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // stringResource needs the composer, so the title is looked up during composition
            // rather than when the lambda is built.
            TextComposables.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource($contentState.type.title, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}

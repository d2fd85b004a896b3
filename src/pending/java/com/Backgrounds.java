/*
 * A composable that sizes a modifier with a shape value, paints it with a background color and
 * emits the result through TE.a. It opens a restart group and skips the body when the change flags
 * and the composer allow. It then registers a restart lambda, so recomposition calls it again with
 * the same arguments.
 */
package com;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import org.jetbrains.annotations.NotNull;

public final class Backgrounds {

    @NotNull
    public static final Backgrounds INSTANCE = new Backgrounds();

    @Composable
    public final void background(Modifier modifier, float shape, long color, Composer composer, int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1454716052);
        if ((((restartComposer.changed(modifier) ? 4 : 2) | changed | 0x30 | (restartComposer.changed(color) ? 256 : 128)) & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // Outside a default-skipping pass, shape is overwritten with
            // ShapeColorDefaults.elevation before use.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            } else {
                shape = ShapeColorDefaults.elevation;
            }
            restartComposer.endDefaults();
            TE.a(BackgroundKt.b(SizeKt.c(modifier.then(SizeKt.a_4), shape), color, gs2.a), restartComposer, 0);
        }
        // Only a non-null scope gets the lambda that replays this call with the same modifier,
        // shape, color and flags.
        RecomposeScopeImpl scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BackgroundsRestartLambda(this, modifier, shape, color, changed));
        }
    }
}

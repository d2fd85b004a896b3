/*
 * Composable that fills in dialog styling defaults before handing off to DialogLayout.render. It
 * either skips when nothing changed, or resolves the defaults and renders. In both cases it
 * registers StyledContainerRecompose so a later recomposition calls it again with the values it
 * ended up using.
 */
package com;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class StyledContainer {
    public static final void styledContainer(@NotNull Function0 function0, @NotNull androidx.compose.runtime.internal.ComposableLambda confirmButton,
            androidx.compose.ui.Modifier modifier, Function2 function2, Function2 function22, Function2 function23,
            ShapeSpec shape, long containerColor, long iconColor, long titleColor, long textColor, float elevation,
            DialogOptions options, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-2081346864);
        // The change bits for function0 are computed from changedInstance only when the caller
        // left them unset, with 4 for changed and 2 for unchanged; fixed bits are ORed in for all
        // the other parameters.
        int i1 = ((i & 6) == 0 ? i | (restartComposer.changedInstance(function0) ? 4 : 2) : i) | 0x12406180;
        androidx.compose.ui.Modifier modifier2;
        ShapeSpec shape2;
        DialogOptions options2;
        // Rendering is skipped only when the masked bits show no change and the composer is
        // currently skipping; the incoming values are then kept as they are for the restart
        // lambda.
        if ((0x12492493 & i1) == 306783378 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            modifier2 = modifier;
            shape2 = shape;
            options2 = options;
        } else {
            restartComposer.startDefaults();
            int i2;
            // This branch keeps the caller's arguments unchanged: bit 0 of i is set and the
            // composer reports its defaults as still valid.
            if ((i & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                i2 = i1 & 0x803fffff;
                modifier2 = modifier;
                shape2 = shape;
                options2 = options;
            } else {
                float defaultElevation = DialogDefaults.tonalElevation;
                shape2 = ShapeTokens.resolve(DialogTokens.containerShape, restartComposer);
                containerColor = ColorTokens.resolve(ColorRole.SurfaceContainerHigh, restartComposer);
                iconColor = ColorTokens.resolve(DialogTokens.iconColor, restartComposer);
                i2 = i1 & 0x803fffff;
                titleColor = ColorTokens.resolve(DialogTokens.titleColor, restartComposer);
                textColor = ColorTokens.resolve(DialogTokens.textColor, restartComposer);
                elevation = DialogDefaults.tonalElevation;
                options2 = new DialogOptions(7);
                modifier2 = androidx.compose.ui.Modifier.Companion;
            }
            restartComposer.endDefaults();
            // The flags are trimmed to the bits DialogLayout expects, and 3456 is passed as its
            // second flags value.
            DialogLayout.render(function0, confirmButton, modifier2, function2, function22, function23, shape2,
                    containerColor, iconColor, titleColor, textColor, elevation, options2, restartComposer,
                    i2 & 0x7ffffffe, 3456);
        }
        // endRestartGroup gives back null when no restart scope is needed, and then nothing is
        // registered.
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the resolved values together with the original i, so a
            // recomposition reuses the defaults chosen here.
            scope.updateScope(new StyledContainerRecompose(function0, confirmButton, modifier2, function2, function22,
                    function23, shape2, containerColor, iconColor, titleColor, textColor, elevation, options2, i));
        }
    }
}

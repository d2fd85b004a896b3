/*
 * Renders one composable button that takes weight 1 in its row, has 12-unit rounded corners and
 * uses AppTheme primary and onPrimary plus 0.56-alpha copies of both. Its label is a
 * StatusLabelContent built from text, subtitle, tone and enabled. Argument change flags packed
 * into dirty decide whether the body is skipped, and on both paths a ButtonRecomposer holding the
 * same arguments is stored on the object W() returns.
 */
package com;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ButtonComponents {
    public static final void ToneButton(@NotNull String text, @NotNull String subtitle, @NotNull ButtonTone tone, @NotNull Function0 onClick,
            boolean enabled, androidx.compose.runtime.a composer, int changed) {
        androidx.compose.runtime.b restartComposer = composer.i(-1018592469);
        WeightScope scope = WeightScope.INSTANCE;
        // collect which arguments changed since the last composition
        int dirty;
        // Each argument owns a 3-bit slot: the weight scope uses mask 6, then text 0x30, subtitle
        // 0x180, tone 0xc00, onClick 0x6000 and enabled 0x30000. A slot the caller left at zero
        // gets its upper value when the call returns true and its lower value otherwise, e.g. 32
        // or 16 for text.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.L(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.L(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.L(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.d(tone.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.z(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.b(enabled) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the lower value of all six slots with bit 0 clear, so E() alone runs
        // only when every slot holds its lower value, bit 0 is unset and j() returns true.
        if ((0x12493 & dirty) == 74898 && restartComposer.j()) {
            restartComposer.E();
        } else {
            CornerShape shape = CornerShapes.rounded(12);
            androidx.compose.ui.d modifier = scope.weight(androidx.compose.foundation.layout.h.e(androidx.compose.foundation.layout.h.a_4,
                    56, 0.0F, 2), 1.0F);
            ButtonConfig config = AppButtonDefaults.config;
            ButtonColorSet colors = AppButtonDefaults.colors(AppTheme.current(restartComposer).primary, AppTheme.current(restartComposer).onPrimary,
                    ColorUtils.withAlpha(AppTheme.current(restartComposer).primary, 0.56F), ColorUtils.withAlpha(AppTheme.current(restartComposer).onPrimary, 0.56F), restartComposer);
            restartComposer.M(5004770);
            // True only when the onClick slot holds exactly 16384, the upper value from the
            // onClick check.
            boolean onClickChanged = (0xe000 & dirty) == 16384;
            Object remembered = restartComposer.x();
            // The wrapper is rebuilt only on a changed onClick or when the stored value equals
            // a_2.a, so Button otherwise keeps getting the same Function0 instance.
            if (onClickChanged || remembered == androidx.compose.runtime.a.a_2.a) {
                remembered = new ActionWrapper(10, onClick);
                restartComposer.q(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            restartComposer.U(false);
            Buttons.Button(clickAction, modifier, enabled, shape, colors, null, null, null,
                    ComposableLambdas.remember(-445949157, true, new StatusLabelContent(enabled, text, subtitle, tone), restartComposer),
                    restartComposer, dirty >> 9 & 0x380 | 0x30000000, 480);
        }
        // The caller's original changed flags, not dirty, go into the ButtonRecomposer.
        androidx.compose.runtime.f updateScope = restartComposer.W();
        if (updateScope != null) {
            updateScope.d = new ButtonRecomposer(text, subtitle, tone, onClick, enabled, changed);
        }
    }
}

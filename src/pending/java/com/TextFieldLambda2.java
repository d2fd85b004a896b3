/*
 * Stores nine button arguments plus two flag words. When a composer calls it with an Integer, it
 * repeats the same LoadingButton call and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Calls ButtonComponents2.LoadingButton with the captured arguments
public final class TextFieldLambda2 implements Function2
{
    public final String text;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final ButtonColors.ButtonStyle style;
    public final ButtonColors.Palette palette;
    public final IconSpec icon;
    public final ButtonColors.HelperText helperText;
    public final boolean loading;
    public final ButtonStatus status;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda2(final String text, final Function0 onClick, final androidx.compose.ui.Modifier modifier,
                     final ButtonColors.ButtonStyle style, final ButtonColors.Palette palette,
                     final IconSpec icon, final ButtonColors.HelperText helperText,
                     final boolean loading, final ButtonStatus status, final int changedFlags, final int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
        this.palette = palette;
        this.icon = icon;
        this.helperText = helperText;
        this.loading = loading;
        this.status = status;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is forced on before updateChangedFlags, so stored flags of 6 become 7.
        // The incoming Integer is only cast and checked, so a null or non-Integer argument throws
        // first.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);

        // defaultFlags goes through untouched; only the changed word is recomputed.
        ButtonComponents2.LoadingButton(this.text, this.onClick, this.modifier, this.style, this.palette, this.icon,
                                 this.helperText, this.loading, this.status, composer, changed, this.defaultFlags);

        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one labeled-button composable call so Compose can call it again during
 * recomposition. invoke ignores the changed value it receives. It recomputes the flags from the
 * stored changed value with its lowest bit set, then passes every captured field, together with
 * the composer, to VerificationComponents.showLabeledButton.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final String text;
    public final Function0 onAction;
    public final TextFieldColors style;
    public final boolean enabled;
    public final ComposableContentFunction interaction;
    public final FbsIcon icon;
    public final int changed;
    public final int changedFlags;

    public ComposeInvoker(String text, Function0 onAction, TextFieldColors style, boolean enabled,
                          ComposableContentFunction interaction, FbsIcon icon, int changed, int changedFlags) {
        this.text = text;
        this.onAction = onAction;
        this.style = style;
        this.enabled = enabled;
        this.interaction = interaction;
        this.icon = icon;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerCotlin = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the value. For example,
        // a stored changed value of 6 becomes 7 before the adjustment.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changedFlags is passed through unchanged as the final argument.
        int i = this.changedFlags;
        String title = this.text;
        boolean enable = this.enabled;
        ComposableContentFunction bottomContent = this.interaction;
        FbsIcon leadingIcon = this.icon;

        VerificationComponents.showLabeledButton(
                title, onAction, style, enable, bottomContent, leadingIcon, composerCotlin, flags, i
        );
        return Unit.INSTANCE;
    }
}

/*
 * Stores the parameters of one dialog item and renders them with DialogItem.render when called as
 * a composable content lambda. When the composer reports it can skip, rendering is skipped.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogContent2 implements ComposableContentFunction3 {
    public final String confirmLabel;
    public final ComposableContentFunction2 icon;
    public final String label;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final String supportingText;
    public final boolean enabled;

    public DialogContent2(String label, ComposableContentFunction2 icon, String supportingText, Function0<Unit> onDismiss, String confirmLabel, Function0<Unit> onConfirm, boolean enabled) {
        this.label = label;
        this.icon = icon;
        this.supportingText = supportingText;
        this.onDismiss = onDismiss;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ContentScope contentScope;
        androidx.compose.runtime.Composer composer;
        contentScope = (ContentScope) arg1;
        composer = (androidx.compose.runtime.Composer) arg2;
        // Skips only when bit 16 is set and bit 1 is clear. For example, flags 16 with a skipping
        // composer skip, while 17 or 0 always render.
        if ((((Number) arg3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Nulls fill the optional slots this item does not use. The composer and the trailing
            // ints are passed through unchanged.
            DialogItem.render(this.label, this.icon, null, this.supportingText, null, this.onDismiss, this.confirmLabel, null, this.onConfirm, this.enabled, null, composer, 0, 0, 1172);
        }

        // Returns Unit on both paths, so callers cannot tell whether rendering ran.
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one LabeledActions.show call so Compose can run that call again later
 * with a new composer. When invoked, it passes every stored field back unchanged, and only the
 * changed flags are adjusted.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLabelInvoker implements Function2 {
    public final int defaultFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final LabelColors pair;
    /**
     * Changed flags from the original call; invoke adds bit 1 to them before passing them to show.
     */
    public final int changed;
    public final LabelOptions options;
    public final String label;

    public ComposableLabelInvoker(String label, androidx.compose.ui.Modifier modifier, LabelColors pair, LabelOptions options, Function0 onPrimary, Function0 onSecondary, int changed, int defaultFlags) {
        this.label = label;
        this.modifier = modifier;
        this.pair = pair;
        this.options = options;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is forced into the changed flags so the re-invoked call is treated as forced; the
        // incoming int is ignored.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Default flags go to show as its last argument without change.
        int i = this.defaultFlags;
        LabeledActions.show(label, modifier, pair, options, onPrimary, onSecondary, composer, updateChangedFlags, i);
        // Unit is returned because the call matters only for what it adds to the composition.
        return Unit.INSTANCE;
    }
}

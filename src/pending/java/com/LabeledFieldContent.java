/*
 * Stores the arguments of one ActionChips.ActionButton call so that call can be replayed with
 * whatever composer invoke receives. Only the changed mask is altered on replay, while the
 * defaults mask and every other argument are passed on exactly as captured.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ActionChips.ActionButton. It passes along the captured arguments and the
 * defaults mask unchanged.
 */
public final class LabeledFieldContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onLeadingClick;
    public final Function0 onTrailingClick;
    /**
     * Never modified, so each replay derives its flags from the mask of the original call.
     */
    public final int changed;
    public final String label;
    public final IconSpec leading;
    public final IconSpec trailing;
    public final boolean enabled;
    public final int defaults;

    public LabeledFieldContent(String label, androidx.compose.ui.Modifier modifier, IconSpec leading, Function0 onLeadingClick, IconSpec trailing, Function0 onTrailingClick, boolean enabled, int changed, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.leading = leading;
        this.onLeadingClick = onLeadingClick;
        this.trailing = trailing;
        this.onTrailingClick = onTrailingClick;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 forces recomposition. The updated changed flags replace the ones received.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer and the updated flags sit between enabled and defaults in this call.
        ActionChips.ActionButton(this.label, this.modifier, this.leading, this.onLeadingClick, this.trailing, this.onTrailingClick, this.enabled, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

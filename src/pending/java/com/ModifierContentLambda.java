/*
 * Replays a CheckableRow call with a modifier, the enabled and readOnly flags and a value-change
 * callback captured at construction, whenever it is invoked with a Composer and an int.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onValueChange;
    public final int flags;
    /**
     * Unlike flags, extraFlags is never changed by invoke and goes last to CheckableRow exactly as
     * stored; only flags gets bit 1 added, so 0 becomes 1.
     */
    public final int extraFlags;

    public ModifierContentLambda(androidx.compose.ui.Modifier modifier, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.onValueChange = function1;
        this.flags = i;
        this.extraFlags = i2;
    }

    /**
     * Recomposes CheckableRow with the captured arguments; the incoming int is ignored and bit 1
     * is forced into the changed flags.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer fails here with ClassCastException before
        // CheckableRow runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CheckableRowKt.CheckableRow(this.modifier, this.enabled, this.readOnly, this.onValueChange, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}

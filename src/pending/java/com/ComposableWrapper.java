/*
 * Keeps every argument of one call to AddressCompactContent.Content and replays that call with
 * whatever composer it is given, returning Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final Function2 content;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onItemSelected;
    public final Function1 onValueChange;
    public final TextStyleSpec style;
    public final long tint;
    public final int changed;

    public ComposableWrapper(androidx.compose.ui.Modifier modifier, TextStyleSpec style, long tint, Function1 onValueChange, Function2 content, Function1 onItemSelected, int changed) {
        this.modifier = modifier;
        this.style = style;
        this.tint = tint;
        this.onValueChange = onValueChange;
        this.content = content;
        this.onItemSelected = onItemSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // changedObject is not used, except that a null or non-Integer value makes the call fail.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags derives the value passed on;
        // for changed = 6 the input becomes 7.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressCompactContent.Content(this.modifier, this.style, this.tint, this.onValueChange, this.content, this.onItemSelected, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

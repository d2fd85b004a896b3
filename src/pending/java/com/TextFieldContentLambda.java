/*
 * Composable lambda that captures text field settings at construction and, when invoked with a
 * Composer, renders TextFieldContent with them. The int the caller passes is unboxed and ignored,
 * and the changed flags are recomputed each time from the constant 805306375 through
 * updateChangedFlags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * All eight captured values are fixed at construction, so every invocation renders with the
     * same inputs.
     */
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final boolean showClear;
    public final boolean isOutlined;
    public final boolean isSingleLine;
    public final String placeholder;
    public final FieldColors colors;
    public final ComposableSlot shape;

    public TextFieldContentLambda(boolean z, Function0<Unit> function0, boolean z2, boolean z3, boolean z4, String str, FieldColors fieldColors, ComposableSlot composableSlot, int i) {
        super(2);
        this.enabled = z;
        this.onClick = function0;
        this.showClear = z2;
        this.isOutlined = z3;
        this.isSingleLine = z4;
        this.placeholder = str;
        this.colors = fieldColors;
        this.shape = composableSlot;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A caller passing anything other than a Composer here gets ClassCastException.
        androidx.compose.runtime.Composer aVar2 = (androidx.compose.runtime.Composer) o;
        ((Number) o1).intValue();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(805306375);
        // The captured values go to render in constructor order, followed by the Composer and the
        // computed flags.
        TextFieldContent.render(this.enabled, this.onClick, this.showClear, this.isOutlined, this.isSingleLine, this.placeholder, this.colors, this.shape, aVar2, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of an input-field render call so that Compose can run that call again
 * later. The constructor stores the state, colors, modifier, three boolean flags, text style and
 * line limit. Invoke then hands them unchanged to InputFields.render, together with the composer
 * it receives. Invoke always returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * The same state object goes back to render on every invoke, so changes made through it carry
     * across repeated renders.
     */
    public final InputFieldState state;
    public final androidx.compose.runtime.internal.ComposableLambda colors;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final androidx.compose.runtime.internal.ComposableLambda textStyle;
    public final int maxLines;

    public ComposeWrapperLambda(InputFieldState state, androidx.compose.runtime.internal.ComposableLambda colors, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly, boolean singleLine, androidx.compose.runtime.internal.ComposableLambda textStyle, int changed, int maxLines) {
        // An arity of 2 matches invoke, which takes the composer and a changed-flags value.
        super(2);
        this.state = state;
        this.colors = colors;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        // maxLines is kept apart from the other options because render takes it last, after the
        // composer and the flags.
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The incoming changed flags are read but ignored; a fixed mask goes to updateChangedFlags
        // instead.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
        ((Number)changedFlags).intValue();
        // The constructor's changed value is not kept, so it never reaches render.
        InputFields.render(this.state, this.colors, this.modifier, this.enabled, this.readOnly, this.singleLine, this.textStyle, currentComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572913), this.maxLines);
        // Unit is returned because a Function2 must hand back an object.
        return Unit.INSTANCE;
    }
}

package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperLambda extends ArityFunction implements Function2 {
    public final InputFieldState state;
    public final ComposableLambda colors;
    public final androidx.compose.ui.d modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final ComposableLambda textStyle;
    public final int maxLines;

    public ComposeWrapperLambda(InputFieldState state, ComposableLambda colors, androidx.compose.ui.d modifier, boolean enabled, boolean readOnly, boolean singleLine, ComposableLambda textStyle, int changed, int maxLines) {
        super(2);
        this.state = state;
        this.colors = colors;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The incoming changed flags are read but ignored; a fixed mask goes to updateChangedFlags
        // instead.
        androidx.compose.runtime.a currentComposer = (androidx.compose.runtime.a)composer;
        ((Number)changedFlags).intValue();
        // The constructor's changed value is not kept, so it never reaches render.
        InputFields.render(this.state, this.colors, this.modifier, this.enabled, this.readOnly, this.singleLine, this.textStyle, currentComposer, ComposeUtils.updateChangedFlags(1572913), this.maxLines);
        return Unit.INSTANCE;
    }
}

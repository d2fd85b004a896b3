/*
 * Holds every argument of one text field call so the call can be repeated. invoke receives a
 * Composer and an int, then calls TextFieldComposer.compose again with the stored fields, in the
 * order the constructor took them. The Composer and a flags value are added last. The fields are
 * final, so each run uses exactly the values captured when this object was built.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda extends kotlin.jvm.internal.Lambda implements Function2 {

    public final boolean enabled;

    public final boolean readOnly;

    public final boolean singleLine;

    public final int maxLines;

    public final int minLines;

    public final androidx.compose.ui.Modifier modifier;

    public final androidx.compose.ui.text.input.TextFieldValue state;

    public final Function1<androidx.compose.ui.text.input.TextFieldValue, Unit> onStateChange;

    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> content;

    public final KeyboardOptionsModel keyboardOptions;

    public final InteractionSourceModel interactionSource;

    public final ShapeModel shape;

    public final TextFieldColors colors;

    public final TextStyleModel textStyle;

    public final VisualTransformationModel visualTransformation;

    public final LayoutCallback onLayout;

    /**
     * Each argument is stored unchanged, and the trailing flags argument is not kept.
     */
    public TextFieldLambda(androidx.compose.ui.text.input.TextFieldValue state, Function1 onStateChange, androidx.compose.ui.Modifier modifier, boolean enabled, TextFieldColors colors, Function2 content, boolean readOnly, KeyboardOptionsModel keyboardOptions, InteractionSourceModel interactionSource, ShapeModel shape, boolean singleLine, int minLines, int maxLines, TextStyleModel textStyle, VisualTransformationModel visualTransformation, LayoutCallback onLayout, int flags) {
        // The arity of 2 matches Function2, since the lambda takes a Composer and an int.
        super(2);
        this.state = state;
        this.onStateChange = onStateChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.readOnly = readOnly;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onLayout = onLayout;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int intValue = ((Number) o2).intValue();
        // The changed-flags argument comes from a fixed constant passed through
        // updateChangedFlags, so every run passes the same value no matter what second argument
        // arrives.
        int iN = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865);
        // o1 must be a Composer, or the cast throws before compose runs.
        TextFieldComposer.compose(this.state, this.onStateChange, this.modifier, this.enabled, this.colors, this.content, this.readOnly, this.keyboardOptions, this.interactionSource, this.shape, this.singleLine, this.minLines, this.maxLines, this.textStyle, this.visualTransformation, this.onLayout, (androidx.compose.runtime.Composer) o1, iN);
        // Unit is returned because a Kotlin Function2 must give back an object.
        return Unit.INSTANCE;
    }
}

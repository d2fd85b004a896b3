/*
 * Captures every argument of one TextFieldLayout call so the layout can be run again later with
 * only a fresh Composer. The constructor stores sixteen values: fourteen layout arguments and two
 * flag words. Each invoke copies the arguments to locals, recomputes both flag words through
 * updateChangedFlags and passes everything back to TextFieldComposables.TextFieldLayout.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes TextFieldLayout with the values captured when the lambda was built. Only the composer
 * comes from the call.
 */
public final class ComposableWrapper2 extends kotlin.jvm.internal.Lambda implements Function2 {
    public final TextFieldModel model;
    public final String text;
    /**
     * innerField, label, placeholder, leadingIcon and trailingIcon are typed as functions of a
     * Composer and an Integer flag word, the same shape as this wrapper.
     */
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> innerField;
    public final TextTransformation transformation;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> label;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> placeholder;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> leadingIcon;
    /**
     * enabled, isError and singleLine are plain values fixed at construction, so each rerun uses
     * the same settings.
     */
    public final boolean enabled;
    public final boolean isError;
    public final boolean singleLine;
    public final StateHandler stateHandler;
    public final Dimensions dimensions;
    public final LayoutCallback layoutCallback;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> trailingIcon;
    /**
     * The two flag words are stored as given at construction; invoke never changes these fields
     * but passes updated copies.
     */
    public final int changed;
    public final int changed1;

    public ComposableWrapper2(TextFieldModel model, String text, Function2 innerField, TextTransformation transformation, Function2 label, Function2 placeholder, Function2 leadingIcon, boolean enabled, boolean isError, boolean singleLine, StateHandler stateHandler, Dimensions dimensions, LayoutCallback layoutCallback, Function2 trailingIcon, int changed, int changed1) {
        // Arity 2 matches Function2: the composer and the int flag word.
        super(2);
        this.model = model;
        this.text = text;
        this.innerField = innerField;
        this.transformation = transformation;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.isError = isError;
        this.singleLine = singleLine;
        this.stateHandler = stateHandler;
        this.dimensions = dimensions;
        this.layoutCallback = layoutCallback;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument, the flag word supplied by the caller, is read as a Number but its
        // value is discarded; only the stored flags are used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the first flag word before it is updated; the second word is updated
        // without it.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Fields are copied to locals first; the call below reads only these locals.
        TextFieldModel model = this.model;
        String text = this.text;
        Function2 innerField = this.innerField;
        TextTransformation transformation = this.transformation;
        Function2 label = this.label;
        Function2 placeholder = this.placeholder;
        Function2 leadingIcon = this.leadingIcon;
        boolean enabled = this.enabled;
        boolean isError = this.isError;
        boolean singleLine = this.singleLine;
        StateHandler stateHandler = this.stateHandler;
        Dimensions dimensions = this.dimensions;
        LayoutCallback layoutCallback = this.layoutCallback;
        Function2 trailingIcon = this.trailingIcon;
        // Arguments follow TextFieldLayout's parameter order, where trailingIcon comes after
        // layoutCallback. Reordering the captured fields without updating this call passes values
        // to the wrong parameters.
        TextFieldComposables.TextFieldLayout(model, text, innerField, transformation, label, placeholder, leadingIcon, enabled, isError, singleLine, stateHandler, dimensions, layoutCallback, trailingIcon, composer, updatedChanged, updatedChanged1);
        // Returns Unit.INSTANCE as the Kotlin Unit result; the layout call's own effects happen
        // through the composer.
        return Unit.INSTANCE;
    }
}

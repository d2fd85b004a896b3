/*
 * Renders a full-width text field as composable content. Its focus-change callback is built from
 * enabledState, and its value-change callback dispatches to onTextChange. Each callback is
 * remembered inside its own replace group and rebuilt only when its inputs change or the slot is
 * empty. A null text is shown as an empty string.
 */
package com;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent2 implements Function2 {
    public final boolean singleLine;
    public final String text;
    public final Function2<String, Boolean, Unit> onTextChange;
    public final MutableState<Boolean> enabledState;

    public TextFieldContent2(MutableState enabledState, String text, Function2 onTextChange, boolean singleLine) {
        this.enabledState = enabledState;
        this.text = text;
        this.onTextChange = onTextChange;
        this.singleLine = singleLine;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        String str;
        androidx.compose.runtime.Composer compositionLocal;
        compositionLocal = (androidx.compose.runtime.Composer) arg1;
        // Skips only when bit 2 is set and bit 1 is clear and the composer reports skipping. For
        // example, flags 2 may skip, while 3 or 0 always compose.
        if ((((Number) arg2).intValue() & 3) == 2 && compositionLocal.getSkipping()) {
            compositionLocal.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = LayoutModifiers.applyFraction(androidx.compose.ui.Modifier.Companion, 0.0f);
            // Each start must pair with the endReplaceGroup below, keeping the remembered slot
            // inside this group.
            compositionLocal.startReplaceGroup(5004770);
            MutableState<Boolean> state = this.enabledState;
            boolean changed = compositionLocal.changed(state);
            Object rememberedValue = compositionLocal.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // On the first composition the slot holds the empty sentinel, so the focus callback is
            // built. After that it is rebuilt only when the state object changes.
            if (changed ||
                    rememberedValue == empty) {
                rememberedValue = new FocusStateUpdater(state, 2);
                compositionLocal.updateRememberedValue(rememberedValue);
            }
            Function1 onFocusChanged = (Function1) rememberedValue;
            compositionLocal.endReplaceGroup();
            // The fillMaxWidth modifier is appended after the focus modifier, so the order is
            // focus tracking first, then width.
            androidx.compose.ui.Modifier padding = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged)
                    .then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f));
            // A null text becomes "" so the field always receives a non-null value.
            if (this.text == null) {
                str = "";
            } else {
                str = this.text;
            }
            long noColor = 0L;
            String text = str;
            TextFieldDefaultValues defaults = TextFieldDefaultValues.INSTANCE;
            // All colours are zero except one transparent entry. The trailing int is passed as-is.
            TextFieldColorSet textFieldColors = TextFieldDefaultValues.colors(noColor, noColor, noColor, noColor, noColor, noColor, noColor, noColor, ColorUtils.TRANSPARENT, noColor, noColor, noColor, noColor, noColor, compositionLocal, 2147483391);
            TextStyle bodyLarge = new TextStyle(0L, UnitConversions.toSp(0), null, null, 0L, 0, 0L, null, 16777213);
            InteractionSourceModel interactionSourceModel = new InteractionSourceModel(8, 115);
            compositionLocal.startReplaceGroup(-1633490746);
            boolean changed2 = compositionLocal.changed(5);
            Function2<String, Boolean, Unit> textChange = this.onTextChange;

            // Bitwise OR makes the composer see both changed calls on every pass; with || a true
            // first result would skip the second call.
            boolean changed3 = changed2 | compositionLocal.changed(textChange);
            Object rememberedValue2 = compositionLocal.rememberedValue();
            if (changed3 ||
                    rememberedValue2 == empty) {
                // Rebuilt when onTextChange is a different object, so the field never dispatches
                // to a stale callback.
                rememberedValue2 = new DispatchLambda3(0, textChange);
                compositionLocal.updateRememberedValue(rememberedValue2);
            }
            Function1 onValueChange = (Function1) rememberedValue2;
            compositionLocal.endReplaceGroup();
            // The remembered callback, modifier chain, style, colours and interaction model all
            // flow into the text field with the same composer.
            TextFieldComposer.textField(text, onValueChange, padding, this.singleLine, bodyLarge, null, interactionSourceModel, null, 0, 0, null, textFieldColors, compositionLocal, 196608);
        }

        return Unit.INSTANCE;
    }
}

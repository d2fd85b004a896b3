package com;

import androidx.compose.runtime.a$a_2$a;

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
        androidx.compose.runtime.a compositionLocal;
        compositionLocal = (androidx.compose.runtime.a) arg1;
        // When bit 0 is clear and bit 1 is set, and the composer allows it, this recomposition is
        // skipped.
        if ((((Number) arg2).intValue() & 3) == 2 && compositionLocal.j()) {
            compositionLocal.E();
        } else {
            androidx.compose.ui.d modifier = LayoutModifiers.applyFraction(androidx.compose.ui.d.a.a, 0.0f);
            compositionLocal.M(5004770);
            MutableState<Boolean> state = this.enabledState;
            // The focus listener is rebuilt only when enabledState changes or nothing has been
            // remembered yet; otherwise the cached instance is reused.
            boolean changed = compositionLocal.L(state);
            Object rememberedValue = compositionLocal.x();
            a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
            if (changed ||
                    rememberedValue == empty) {
                rememberedValue = new FocusStateUpdater(state, 2);
                compositionLocal.q(rememberedValue);
            }
            Function1 onFocusChanged = (Function1) rememberedValue;
            compositionLocal.G();
            androidx.compose.ui.d padding = androidx.compose.ui.focus.a.a(modifier, onFocusChanged)
                    .l(androidx.compose.foundation.layout.h.a_4);
            // A null text is shown as an empty field.
            if (this.text == null) {
                str = "";
            } else {
                str = this.text;
            }
            long noColor = 0L;
            String text = str;
            TextFieldDefaultValues defaults = TextFieldDefaultValues.INSTANCE;
            // Zero means no custom color for each slot; only the transparent slot is set, and the
            // large mask marks the rest as defaults.
            TextFieldColorSet textFieldColors = TextFieldDefaultValues.colors(noColor, noColor, noColor, noColor, noColor, noColor, noColor, noColor, ColorUtils.TRANSPARENT, noColor, noColor, noColor, noColor, noColor, compositionLocal, 2147483391);
            TextStyle bodyLarge = new TextStyle(0L, UnitConversions.toSp(0), null, null, 0L, 0, 0L, null, 16777213);
            InteractionSourceModel interactionSourceModel = new InteractionSourceModel(8, 115);
            // This start call is balanced by the G call below; an unbalanced pair corrupts the
            // composition.
            compositionLocal.M(-1633490746);
            boolean changed2 = compositionLocal.d(5);
            Function2<String, Boolean, Unit> textChange = this.onTextChange;

            // The callback wrapper is rebuilt when onTextChange or the tracked value changes, so
            // edits never reach a stale callback.
            boolean changed3 = changed2 | compositionLocal.L(textChange);
            Object rememberedValue2 = compositionLocal.x();
            if (changed3 ||
                    rememberedValue2 == empty) {
                rememberedValue2 = new DispatchLambda3(0, textChange);
                compositionLocal.q(rememberedValue2);
            }
            Function1 onValueChange = (Function1) rememberedValue2;
            compositionLocal.G();
            TextFieldComposer.textField(text, onValueChange, padding, this.singleLine, bodyLarge, null, interactionSourceModel, null, 0, 0, null, textFieldColors, compositionLocal, 196608);
        }

        return Unit.INSTANCE;
    }
}

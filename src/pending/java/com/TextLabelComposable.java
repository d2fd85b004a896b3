/*
 * Composable lambda that shows the captured text, replacing its semantics with
 * SemanticsBlocks.LABEL and using TextAlign(3).
 */
package com;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public final String text;

    public TextLabelComposable(String str) {
        // Arity 2 matches the composer and changed-flags arguments of Function2.
        super(2);
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the inputs are unchanged and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Besides the text, only the modifier and the alignment are set; the remaining
            // arguments fill Text's other parameters.
            TextComponents.Text(this.text, SemanticsModifiers.clearAndSetSemantics(Modifier.Companion, SemanticsBlocks.LABEL), 0L, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556);
        }
        return Unit.INSTANCE;
    }
}

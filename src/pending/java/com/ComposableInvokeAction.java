/*
 * Function2 that captures every argument of one ContentComposer.render call and issues that call
 * again each time it is invoked with a Composer. The captured values are final, so every
 * invocation renders the same text, modifier, colors, callback and line settings.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokeAction implements Function2 {
    public final int changed;
    public final Function1 callback;
    public final androidx.compose.ui.Modifier modifier;
    public final int imeAction;
    public final int maxLines;
    public final int minLines;
    public final boolean singleLine;
    public final TextFieldColors style;
    public final String text;

    public ComposableInvokeAction(String text, androidx.compose.ui.Modifier modifier, TextFieldColors style, Function1 callback, int maxLines, boolean singleLine, int minLines, int imeAction, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.callback = callback;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.imeAction = imeAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The second invoke argument is ignored. OR-ing 1 sets the lowest bit of the captured
        // changed flags, and updateChangedFlags adjusts them before they go back into render.
        ContentComposer.render(this.text, this.modifier, this.style, this.callback, this.maxLines, this.singleLine, this.minLines, this.imeAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds six values captured at construction and, when called with a composer and an Integer,
 * replays them into pinStateContent and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Calls PinDotsKt.pinStateContent with the captured arguments
public final class ContentLambda15 implements Function2 {

    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final int count;
    public final LoadState5 state;
    public final Function0 onAction;
    public final KeyboardController colors;

    public ContentLambda15(final String title, final androidx.compose.ui.Modifier modifier, final int count,
                    final LoadState5 loadState, final Function0 onAction,
                    final KeyboardController keyboardScheme, final int flags) {
        this.title = title;
        this.modifier = modifier;
        this.count = count;
        this.state = loadState;
        this.onAction = onAction;
        // The keyboardScheme argument is kept under the name colors and handed on in the sixth
        // position.
        this.colors = keyboardScheme;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The flags come from the constant 1, not from the incoming Integer; that Integer is only
        // cast and checked, so a null or non-Integer argument throws before the call.
        final int combinedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        PinDotsKt.pinStateContent(title, modifier, count, state, onAction, colors, composerInstance, combinedFlags);

        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one InfoPanel.panel call so Compose can call it again with a new
 * composer. When invoked, it passes each stored value back in the constructor's order and updates
 * only the changed flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledComposableWrapper implements Function2 {
    public final Function2 content;
    public final int changed;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 leading;
    /**
     * A long handed to panel as its third argument; invoke does nothing else with it.
     */
    public final long key;
    public final Function1 trailing;
    public final TextStyleSpec style;

    public StyledComposableWrapper(androidx.compose.ui.Modifier modifier, TextStyleSpec style, long key, Function1 leading, Function2 content, Function1 trailing, int changed) {
        this.modifier = modifier;
        this.style = style;
        this.key = key;
        this.leading = leading;
        this.content = content;
        this.trailing = trailing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 forces the re-invoked call; the incoming int is ignored.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer comes from the caller of invoke rather than from a stored field, so every
        // run composes into the current composition.
        InfoPanel.panel(this.modifier, this.style, this.key, this.leading, this.content, this.trailing, composer, flags);
        // Unit is returned because the call matters only for what it adds to the composition.
        return Unit.INSTANCE;
    }
}

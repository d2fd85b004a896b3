/*
 * A restart lambda that captures the arguments of WrappedContent.render and, when invoked with a
 * Composer, calls render again with them; the second argument is only read as a number.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper4 extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ContentState state;
    public final androidx.compose.ui.Modifier modifier;
    public final ContentColors colors;
    public final boolean enabled;
    public final int changedFlags;

    public ContentWrapper4(ContentState state, androidx.compose.ui.Modifier modifier, ContentColors colors, boolean enabled, int changedFlags) {
        super(2);
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored changed flags, e.g. 6 becomes 7, before updateChangedFlags
        // adjusts them for this call.
        WrappedContent.render(this.state, this.modifier, this.colors, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

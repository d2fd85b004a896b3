/*
 * Stores the arguments for one call to BoxLayouts.content and repeats that call each time it is
 * invoked with a Composer, returning Unit. The two flag fields are passed through, with
 * changedFlags adjusted on every call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable4 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ColorBoundsProvider state;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambda style;
    /**
     * Taken as given at construction; each invoke derives a fresh value from it rather than
     * changing the field.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ContentComposable4(androidx.compose.ui.Modifier modifier, ColorBoundsProvider colorBoundsProvider, boolean enabled, androidx.compose.runtime.internal.ComposableLambda composableLambda, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.state = colorBoundsProvider;
        this.enabled = enabled;
        this.style = composableLambda;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException; the
        // Integer second argument is unboxed but not passed on.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into changedFlags before updateChangedFlags, while defaultFlags pass
        // through unchanged.
        BoxLayouts.content(this.modifier, this.state, this.enabled, this.style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

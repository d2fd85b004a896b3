/*
 * Holds nine captured values for a progress button so Compose can call it again on recomposition.
 * Each invoke casts the composer, checks only that the changed argument is an Integer, and hands
 * the stored values to ProgressButtonContent.Content. It then returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that passes its captured arguments, in order, to ProgressButtonContent.Content
 * when invoked.
 */
public final class ComposeContentLambda3 implements Function2 {
    public final Function0 content;
    public final long endColor;
    public final boolean enabled;
    public final long fillColor;
    public final long fillColor2;
    public final Modifier modifier;
    public final float progress;
    public final IconSpec shape;
    public final androidx.compose.runtime.internal.ComposableLambda style;

    /**
     * progressBarShape is stored as shape and computeStyle as style, and those fields are what
     * Content receives in the sixth and ninth positions.
     */
    public ComposeContentLambda3(Modifier modifier, float progress, long fillColor, long fillColor2, boolean enabled, IconSpec progressBarShape, long endColor, Function0 content, androidx.compose.runtime.internal.ComposableLambda computeStyle, int flags) {
        this.modifier = modifier;
        this.progress = progress;
        this.fillColor = fillColor;
        this.fillColor2 = fillColor2;
        this.enabled = enabled;
        this.shape = progressBarShape;
        this.endColor = endColor;
        this.content = content;
        this.style = computeStyle;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A non-Composer first argument fails here with a ClassCastException before any stored
        // value is used.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags passed on come from a fixed constant, not from the caller's changed value.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(100663297);
        // Every stored field is final, so repeated invocations pass identical arguments, and only
        // the composer differs between calls.
        ProgressButtonContent.Content(this.modifier, this.progress, this.fillColor, this.fillColor2, this.enabled, this.shape, this.endColor, this.content, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}

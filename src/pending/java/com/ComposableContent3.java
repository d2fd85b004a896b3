/*
 * Holds a style and dimensions together with animation state: a mutable float state starting at 0
 * and an AnimatableValue built with the default converter.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableContent3 {
    @NotNull
    public final StyleSpec style;
    @NotNull
    public final Dimensions dimensions;
    @NotNull
    public final FloatState2 progress;
    /**
     * Not final, unlike the other fields, so it can be replaced after construction.
     */
    public AnimatableValue animatable;

    public ComposableContent3(StyleSpec style, Dimensions dimensions) {
        int i = androidx.compose.animation.b.b;
        TypeConverters converter = TypeConverters.DEFAULT;
        AnimatableValue animatable = new AnimatableValue(converter);
        this.style = style;
        this.dimensions = dimensions;
        this.progress = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
        this.animatable = animatable;
    }
}

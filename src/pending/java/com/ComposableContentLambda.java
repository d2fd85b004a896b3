/*
 * Restart lambda for a slider. It captures the slider's state, enabled flag, colors, shape, start
 * and end content, and changed flags. Each invocation re-runs SliderLayouts.Slider with them under
 * the supplied composer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final SliderState state;
    public final int changedFlags;
    public final boolean enabled;
    public final ColorSet2 colors;
    public final StateHandler shape;
    public final androidx.compose.runtime.internal.ComposableLambda startContent;
    public final androidx.compose.runtime.internal.ComposableLambda endContent;

    public ComposableContentLambda(SliderState sliderState, boolean enabled, ColorSet2 colors, StateHandler sliderShape, androidx.compose.runtime.internal.ComposableLambda startContent, androidx.compose.runtime.internal.ComposableLambda endContent, int changed) {
        // Arity 2 matches the two arguments invoke receives: the composer and the changed value.
        super(2);
        this.state = sliderState;
        this.enabled = enabled;
        this.colors = colors;
        this.shape= sliderShape;
        this.startContent = startContent;
        this.endContent = endContent;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // The changed argument is only cast to Number, so a non-number throws ClassCastException.
        // The captured flags with bit 0 set go through updateChangedFlags instead, so a stored 6
        // becomes 7 first.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SliderLayouts.Slider(state, enabled, colors, shape, startContent, endContent, composer, flags);
        return Unit.INSTANCE;
    }
}

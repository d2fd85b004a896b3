/*
 * Holds the arguments of one ComposeBox.Box call and replays them whenever invoke is called with a
 * Composer. The constructor stores every argument except changedFlags. invoke passes the fields to
 * Box in constructor order, then adds the composer and a changed mask built from a fixed constant.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda that re-invokes ComposeBox.Box with the captured arguments on
 * recomposition.
 */
public final class ComposeBoxAction extends kotlin.jvm.internal.Lambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ObservableState<Boolean> enabled;
    public final androidx.compose.runtime.MutableState<BoxValue> onValueChange;
    public final InteractionSourceHolder interactionSource;
    public final VisualTransformationModel colors;
    /**
     * duration, startOffset and endOffset go to Box unchanged, and nothing here checks their
     * ranges.
     */
    public final long duration;
    public final float startOffset;
    public final float endOffset;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    /**
     * changedFlags is accepted but not stored.
     */
    public ComposeBoxAction(androidx.compose.ui.Modifier modifier, ObservableState enabled, androidx.compose.runtime.MutableState onValueChange, InteractionSourceHolder interactionSource, VisualTransformationModel colors, long duration, float startOffset, float endOffset, androidx.compose.runtime.internal.ComposableLambda content, int changedFlags) {
        // super(2) sets the lambda arity to two, matching the composer and changed arguments that
        // invoke takes.
        super(2);
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.duration = duration;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a Number, or the casts throw
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed mask is always 385, whatever changedArg holds, so the flags passed to Box do
        // not vary between restarts.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        // The fields are final, so every replay passes the same instances, and any change has to
        // arrive through the state objects such as enabled and onValueChange.
        ComposeBox.Box(this.modifier, this.enabled, this.onValueChange, this.interactionSource, this.colors, this.duration, this.startOffset, this.endOffset, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one OverlayComposables.Overlay call and replays them with the composer
 * given to invoke. The Lambda superclass is given arity 2 to match the composer and changed-mask
 * parameters of invoke.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for OverlayComposables.Overlay, with an arity of 2.
 */
public final class OverlayContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final AnimatableValue<Float, AnimationResult> animation;
    public final ComposableBlock content;
    public final Function0<Unit> onDismiss;
    public final InheritableFlag state;
    public final int changed;

    public OverlayContent(Function0 onDismiss, InheritableFlag state, AnimatableValue animation, ComposableBlock content, int changed) {
        super(2);
        this.onDismiss = onDismiss;
        this.state = state;
        this.animation = animation;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 forces recomposition, and the stored changed mask is updated before the call is
        // replayed.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer comes from invoke rather than from construction, so each replay uses the
        // caller's composer.
        OverlayComposables.Overlay(this.onDismiss, this.state, this.animation, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

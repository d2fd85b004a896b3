/*
 * A Function1 applied to a ConstraintsState. It interpolates the state's start and alpha values
 * toward those of the state's own ids, passing 0.0F and 6 each time, then applies the canvas
 * offset using the anchor of the captured ConstrainedIds, and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionStateLambda implements Function1 {
    public final ConstrainedIds $animationSpec;

    public TransitionStateLambda(ConstrainedIds animationSpec) {
        $animationSpec = animationSpec;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintsState constraintsState = (ConstraintsState) obj;
        StateValue startState = constraintsState.startState;
        ConstrainedIds endIds = constraintsState.ids;
        Interpolators.interpolate(startState, endIds.startState, 0.0F, 6);
        Interpolators.interpolate(constraintsState.alphaState, endIds.alphaState, 0.0F, 6);
        CanvasOffsetListener.applyDefault(constraintsState.canvasOffset, $animationSpec.anchor);
        return Unit.INSTANCE;
    }
}

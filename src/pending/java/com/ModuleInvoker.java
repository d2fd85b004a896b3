/*
 * Takes a ConstraintInput, constrains its anchor id in its constraint set, then applies the
 * default offset to its offset id, and returns Unit; one shared stateless instance serves all
 * callers.
 */
package com;

import androidx.constraintlayout.core.dsl.ConstraintSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModuleInvoker implements Function1 {
    public static final ModuleInvoker INSTANCE = new ModuleInvoker();

    /**
     * The argument must be a ConstraintInput; any other type fails the cast with a
     * ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Applies the anchor constraint with 16 and 4, then the default offset.
        ConstraintInput constraintInput = (ConstraintInput) obj;
        ConstraintSet constraintSet = constraintInput.constraintSet;
        ConstrainedIds constrainedIds = constraintInput.ids;
        ConstraintApplier.apply(constraintSet, constrainedIds.anchor, 16, 4);
        CanvasOffsetListener.applyDefault(constraintInput.offset, constrainedIds.offset);
        return Unit.INSTANCE;
    }
}

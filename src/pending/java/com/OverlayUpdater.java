/*
 * Constraint lambda that links the scope's top to its parent's top and its bottom to params.top,
 * passing 0.0f and 6 in both calls, then applies the default start link to params.start.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayUpdater implements Function1 {
    public final ConstrainedIds params;

    public OverlayUpdater(ConstrainedIds params) {
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintBlock scope = (ConstraintBlock) obj;
        AnchorLinks.linkTo(scope.top, scope.parent.top, 0.0f, 6);
        AnchorLinks.linkTo(scope.bottom, params.top, 0.0f, 6);
        CanvasOffsetListener.applyDefault(scope.start, params.start);
        return Unit.INSTANCE;
    }
}

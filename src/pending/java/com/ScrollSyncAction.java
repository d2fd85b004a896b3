/*
 * Constraint block that passes the reference's start and end edges to ConstrainScope.link. It then
 * ties the top link to the captured target's bottom edge and the bottom link to the reference's
 * own bottom edge, both through applyDefault.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollSyncAction implements Function1 {
    public final ConstrainedIds target;

    public ScrollSyncAction(ConstrainedIds target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        ConstrainScope scope = (ConstrainScope) p1;
        ConstrainedIds ids = scope.reference;
        ConstrainScope.link(scope, ids.startEdge, ids.endEdge);
        CanvasOffsetListener.applyDefault(scope.topLink, this.target.bottomEdge);
        CanvasOffsetListener.applyDefault(scope.bottomLink, scope.reference.bottomEdge);
        return Unit.INSTANCE;
    }
}

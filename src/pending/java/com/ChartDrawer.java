/*
 * Constraint lambda that links an element's start to the end of ids, its end to the parent's end,
 * and its top to the top of ids.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChartDrawer implements Function1 {
    public final ConstrainedIds ids;

    public ChartDrawer(
        ConstrainedIds ids
    ) {
        this.ids = ids;
    }

    @Override
    public final Object invoke(
        Object o
    ) {
        ConstraintScope it = (ConstraintScope) o;
        VerticalAnchorLink start = it.start;
        ConstrainedIds ids = this.ids;
        VerticalAnchors.linkTo(start, ids.end, 0.0F, 6
        );
        VerticalAnchors.linkTo(it.end, it.parent.end, 0.0F, 6
        );
        HorizontalAnchors.linkTo(it.top, ids.top
        );
        return Unit.INSTANCE;
    }
}

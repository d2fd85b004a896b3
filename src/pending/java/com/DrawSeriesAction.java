/*
 * A one-argument callback that links a drawing context to four constrained ids. It links
 * horizontally from first's start to second's end, links its top to third's bottom and links its
 * bottom to fourth's top.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawSeriesAction implements Function1 {
    public final ConstrainedIds first;
    public final ConstrainedIds second;
    public final ConstrainedIds third;
    public final ConstrainedIds fourth;

    public DrawSeriesAction(ConstrainedIds first, ConstrainedIds second, ConstrainedIds third, ConstrainedIds fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawingContext context = (DrawingContext) arg;
        DrawingContext.linkHorizontally(context, this.first.start, this.second.end);
        CanvasOffsetListener.link(context.top, this.third.bottom);
        CanvasOffsetListener.link(context.bottom, this.fourth.top);
        return Unit.INSTANCE;
    }
}

/*
 * Screen renderer that holds a set of animatable point-path properties together with a dirty flag
 * that starts out false. Its render method always returns null, so it produces no node.
 */
package com;

import android.graphics.PointF;

public final class PointPathKeyframeSet implements ScreenRenderer2 {
    public boolean dirty;
    public final InterpolatorEvaluator startValue;
    public final PointAnimatable<PointF, PointF> pathAnimatable;
    public final ScaleAnimatable curve;
    public final ListSnapshotSource xEase;
    public final IntAnimatable yEase;
    public final ListSnapshotSource tangentX;
    public final ListSnapshotSource tangentY;
    public final ListSnapshotSource outX;
    public final ListSnapshotSource outY;

    /**
     * Every property is left null.
     */
    public PointPathKeyframeSet() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final NamedNode render(RenderContext context, CompositionModel parentLayer, LayerModel layer) {
        return null;
    }

    /**
     * Parameters six to nine are assigned to outX, outY, tangentX and tangentY in that order. This
     * order differs from the field declarations, so callers passing by position must follow the
     * parameter list.
     */
    public PointPathKeyframeSet(InterpolatorEvaluator interpolatorEvaluator, PointAnimatable<PointF, PointF> pointAnimatable, ScaleAnimatable scaleAnimatable, ListSnapshotSource xEase, IntAnimatable yEase, ListSnapshotSource outX, ListSnapshotSource outY, ListSnapshotSource tangentX, ListSnapshotSource tangentY) {
        this.dirty = false;
        this.startValue = interpolatorEvaluator;
        this.pathAnimatable = pointAnimatable;
        this.curve = scaleAnimatable;
        this.xEase = xEase;
        this.yEase = yEase;
        this.outX = outX;
        this.outY = outY;
        this.tangentX = tangentX;
        this.tangentY = tangentY;
    }
}

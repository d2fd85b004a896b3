/*
 * Immutable description of a gradient stroke. Its render method builds a GradientStrokeContent for
 * a layer from this model and does not use the composition argument.
 */
package com;

import java.util.ArrayList;

public final class GradientStrokeModel implements ScreenRenderer2 {

    public final String name;
    public final GradientKind type;
    public final ListTransformer colorStops;
    public final IntKeyframeSource colors;
    public final PathKeyframeFactory startPoint;
    public final PathKeyframeFactory endPoint;
    public final ListSnapshotSource translation;
    public final StrokeStyle.Cap highlightLength;
    public final ArrayList highlightAngle;
    public final StrokeStyle.Join joinStyle;
    public final float miterLimit;
    public final ListSnapshotSource dashOffset;
    public final boolean hidden;

    /**
     * The constructor takes joinStyle and miterLimit before highlightAngle, unlike the field
     * order, so positional callers must follow the parameter list. Here highlightLength holds a
     * StrokeStyle.Cap and highlightAngle an ArrayList.
     */
    public GradientStrokeModel(String name, GradientKind type, ListTransformer colorStops, IntKeyframeSource colors, PathKeyframeFactory startPoint, PathKeyframeFactory endPoint, ListSnapshotSource translation, StrokeStyle.Cap highlightLength, StrokeStyle.Join joinStyle, float miterLimit, ArrayList highlightAngle, ListSnapshotSource dashOffset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.colorStops = colorStops;
        this.colors = colors;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.translation = translation;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.joinStyle = joinStyle;
        this.miterLimit = miterLimit;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public final NamedNode render(AnimationCallbackDrawable drawable, CompositionInfo composition, LayerModel layer) {
        // A new content object is created on every call, and each one is given this same model.
        return new GradientStrokeContent(drawable, layer, this);
    }
}

/*
 * Builds the outline of an animated star or polygon as an Android Path and reuses it until
 * something changes. The constructor turns each property of the shape spec into an animation, adds
 * it to the base layer and listens to it; onValueChanged then marks the cached path stale and
 * invalidates the drawable, so the next getPath call rebuilds it. Inner radius and roundness
 * animations exist only when type is 1. Trim paths collected in setContents are applied to every
 * rebuilt path.
 */
package com;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements PathProvider, ValueAnimator3.Listener, KeyPathElement {
    /**
     * True means path already holds the current shape and getPath returns it unchanged; false
     * forces a rebuild. getPath sets it true after every build, hidden or not.
     */
    public boolean pathDirty;
    public final Path path = new Path();
    /**
     * This path, the measurer and the two-float buffer are scratch objects used only by the
     * rounded polygon's last edge to find a point just before that edge's end; each use resets
     * them.
     */
    public final Path cachedPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final float[] pathPoints = new float[2];
    public final boolean reversed;
    public final ValueAnimator3<?, PointF> positionAnimation;
    public final FloatAnimation pointCountAnimation;
    public final AnimationCallbackDrawable drawable;
    public final FloatAnimation rotationAnimation;
    public final FloatAnimation outerRadiusAnimation;
    public final FloatAnimation outerRoundnessAnimation;
    public final FloatAnimation innerRadiusAnimation;
    public final FloatAnimation innerRoundnessAnimation;
    public final TrimPathGroup trimPaths = new TrimPathGroup();
    public final String name;
    public final int type;
    public final boolean hidden;

    public PolystarContent(AnimationCallbackDrawable drawable, AnimationLayer baseLayer, StarShapeSpec polystarShape) {
        this.drawable = drawable;
        this.name = polystarShape.name;
        this.type = polystarShape.type;
        this.hidden = polystarShape.hidden;
        this.reversed = polystarShape.reversed;
        this.pointCountAnimation = polystarShape.points.createAnimation();
        this.positionAnimation = polystarShape.position.createAnimation();
        this.rotationAnimation = polystarShape.rotation.createAnimation();
        this.outerRadiusAnimation = polystarShape.outerRadius.createAnimation();
        this.outerRoundnessAnimation = polystarShape.outerRoundness.createAnimation();
        // Shapes of type 1 get inner radius and roundness animations; for any other type both stay
        // null, which addValueCallback checks before use.
        if (this.type == 1) {
            this.innerRadiusAnimation = polystarShape.innerRadius.createAnimation();
            this.innerRoundnessAnimation = polystarShape.innerRoundness.createAnimation();
        } else {
            this.innerRadiusAnimation = null;
            this.innerRoundnessAnimation = null;
        }
        // Each animation is added to the base layer and gets this as listener, so a change in any
        // of them reaches onValueChanged.
        baseLayer.addAnimation(this.pointCountAnimation);
        baseLayer.addAnimation(this.positionAnimation);
        baseLayer.addAnimation(this.rotationAnimation);
        baseLayer.addAnimation(this.outerRadiusAnimation);
        baseLayer.addAnimation(this.outerRoundnessAnimation);
        if (this.type == 1) {
            baseLayer.addAnimation(this.innerRadiusAnimation);
            baseLayer.addAnimation(this.innerRoundnessAnimation);
        }
        this.pointCountAnimation.addListener(this);
        this.positionAnimation.addListener(this);
        this.rotationAnimation.addListener(this);
        this.outerRadiusAnimation.addListener(this);
        this.outerRoundnessAnimation.addListener(this);
        if (this.type == 1) {
            this.innerRadiusAnimation.addListener(this);
            this.innerRoundnessAnimation.addListener(this);
        }
    }

    @Override
    public final void onValueChanged() {
        // Clearing the flag makes the next getPath rebuild; invalidateSelf asks the drawable to
        // redraw.
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Only contentsBefore is scanned, and of it only CompositeTracker entries of type
        // SIMULTANEOUSLY; each is kept in trimPaths and gets this as listener so it can notify
        // this like the animations do.
        for (int i = 0; i < contentsBefore.size(); i++) {
            NamedNode namedNode = contentsBefore.get(i);
            if (namedNode instanceof CompositeTracker) {
                CompositeTracker compositeTracker = (CompositeTracker) namedNode;
                if (compositeTracker.type == TrimPathSpec.Type.SIMULTANEOUSLY) {
                    this.trimPaths.contents.add(compositeTracker);
                    compositeTracker.addListener(this);
                }
            }
        }
    }

    @Override
    public final void resolveKeyPath(ContentKeyPath keyPath, int depth, ArrayList accumulator, ContentKeyPath currentPartialKeyPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(InterpolatorEvaluator callback, Object property) {
        // The target animation is chosen by reference comparison with the property constants, and
        // a property matching none is ignored. When the inner animations are null, inner radius or
        // roundness requests do not return early but continue through the remaining checks.
        if (property == AnimatableProperty.POLYSTAR_POINTS) {
            this.pointCountAnimation.setValueCallback(callback);
            return;
        }
        if (property == AnimatableProperty.POLYSTAR_ROTATION) {
            this.rotationAnimation.setValueCallback(callback);
            return;
        }
        if (property == AnimatableProperty.POSITION) {
            this.positionAnimation.setValueCallback(callback);
            return;
        }
        if (property == AnimatableProperty.POLYSTAR_INNER_RADIUS) {
            FloatAnimation innerRadius = this.innerRadiusAnimation;
            if (innerRadius != null) {
                innerRadius.setValueCallback(callback);
                return;
            }
        }
        if (property == AnimatableProperty.POLYSTAR_OUTER_RADIUS) {
            this.outerRadiusAnimation.setValueCallback(callback);
            return;
        }
        if (property == AnimatableProperty.POLYSTAR_INNER_ROUNDEDNESS) {
            FloatAnimation innerRoundness = this.innerRoundnessAnimation;
            if (innerRoundness != null) {
                innerRoundness.setValueCallback(callback);
                return;
            }
        }
        if (property == AnimatableProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            this.outerRoundnessAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path that is still marked current.
        if (this.hidden) {
            this.pathDirty = true;
            return this.path;
        }
        // Ordinal 0 builds a star and 1 a polygon; for any other value the path stays empty apart
        // from the closing and trimming at the end.
        int shapeOrdinal = BooleanHashHelper.ordinal(this.type);
        if (shapeOrdinal == 0) {
            // Star: alternates between outer and inner points
            float points = this.pointCountAnimation.getValue().floatValue();
            // Starting at rotation minus 90 degrees puts the first vertex straight up: with
            // rotation 0 the angle is -π/2, cos is 0 and sin is -1, so the point is (0, -radius),
            // above the centre since y grows downward on Android.
            double currentAngle = Math.toRadians((this.rotationAnimation == null ? 0.0d : this.rotationAnimation.getValue().floatValue()) - 90.0d);
            double numPoints = points;
            // Full turn divided by the point count: 5 points give 2π/5, about 72 degrees, so an
            // outer vertex and the next inner one are 36 degrees apart. reversed walks the other
            // way.
            float anglePerPoint = (float) (6.283185307179586d / numPoints);
            if (this.reversed) {
                anglePerPoint *= -1.0f;
            }
            float halfAnglePerPoint = anglePerPoint / 2.0f;
            // Fractional part of the count; with 5.3 points it is 0.3, and the start angle moves
            // ahead by 0.7 of a half-step.
            float partialPointAmount = points - ((int) points);
            if (partialPointAmount != 0.0f) {
                currentAngle += (double) ((1.0f - partialPointAmount) * halfAnglePerPoint);
            }
            float outerRadius = this.outerRadiusAnimation.getValue().floatValue();
            float innerRadius = this.innerRadiusAnimation.getValue().floatValue();
            // Roundness animations hold percentages; dividing by 100 turns 50 into 0.5.
            float innerRoundedness = this.innerRoundnessAnimation != null ? this.innerRoundnessAnimation.getValue().floatValue() / 100.0f : 0.0f;
            float outerRoundedness = this.outerRoundnessAnimation != null ? this.outerRoundnessAnimation.getValue().floatValue() / 100.0f : 0.0f;
            float partialPointRadius;
            float previousX;
            float previousY;
            // With a fractional count the walk starts on a partial point whose radius
            // FloatMath.lerp derives from both radii and the fraction, and its first step is that
            // fraction of a half-step; otherwise it starts on the outer radius with a full
            // half-step, and partialPointRadius 0 turns the partial handling off.
            if (partialPointAmount != 0.0f) {
                partialPointRadius = FloatMath.lerp(outerRadius, innerRadius, partialPointAmount, innerRadius);
                double radius = partialPointRadius;
                previousX = (float) (Math.cos(currentAngle) * radius);
                previousY = (float) (radius * Math.sin(currentAngle));
                this.path.moveTo(previousX, previousY);
                currentAngle += (anglePerPoint * partialPointAmount) / 2.0f;
            } else {
                double radius = outerRadius;
                previousX = (float) (Math.cos(currentAngle) * radius);
                previousY = (float) (radius * Math.sin(currentAngle));
                this.path.moveTo(previousX, previousY);
                currentAngle += halfAnglePerPoint;
                partialPointRadius = 0.0f;
            }
            // Two vertices per started point: 5.3 points round up to 6, giving 12 segments.
            double totalSegments = Math.ceil(numPoints) * 2.0d;
            // The first drawn vertex is an inner one, since the walk began on an outer or partial
            // point; the flag flips after each segment.
            boolean longSegment = false;
            int i = 0;
            while (i < totalSegments) {
                float radius = longSegment ? outerRadius : innerRadius;
                // In a partial star the step after the second-to-last vertex is only the fraction
                // of a half-step, and the last vertex lands on partialPointRadius, the same radius
                // the walk started on.
                float dTheta = (partialPointRadius != 0.0f && i == totalSegments - 2.0d) ? (anglePerPoint * partialPointAmount) / 2.0f : halfAnglePerPoint;
                if (partialPointRadius != 0.0f && i == totalSegments - 1.0d) {
                    radius = partialPointRadius;
                }
                double segmentRadius = radius;
                float x = (float) (Math.cos(currentAngle) * segmentRadius);
                float y = (float) (segmentRadius * Math.sin(currentAngle));
                // With any roundness each edge becomes a cubic whose handles run along the tangent
                // at each end, the vertex's angle minus π/2, perpendicular to its radius.
                if (innerRoundedness != 0.0f || outerRoundedness != 0.0f) {
                    double previousTangent = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966d);
                    float previousDx = (float) Math.cos(previousTangent);
                    float previousDy = (float) Math.sin(previousTangent);
                    double tangent = (float) (Math.atan2(y, x) - 1.5707963267948966d);
                    float dx = (float) Math.cos(tangent);
                    float dy = (float) Math.sin(tangent);
                    // 0.47829 approximates a circular arc with a cubic bezier
                    float previousControlLength = (longSegment ? innerRadius : outerRadius) * (longSegment ? innerRoundedness : outerRoundedness) * 0.47829f;
                    float controlLength = (longSegment ? outerRadius : innerRadius) * (longSegment ? outerRoundedness : innerRoundedness) * 0.47829f;
                    float cp1x = previousDx * previousControlLength;
                    float cp1y = previousControlLength * previousDy;
                    float cp2x = dx * controlLength;
                    float cp2y = controlLength * dy;
                    // For a partial star the handles touching the partial point, at the start of
                    // the first segment and the end of the last, shrink by the fraction, to 30% at
                    // 5.3 points.
                    if (partialPointAmount != 0.0f) {
                        if (i == 0) {
                            cp1x *= partialPointAmount;
                            cp1y *= partialPointAmount;
                        } else if (i == totalSegments - 1.0d) {
                            cp2x *= partialPointAmount;
                            cp2y *= partialPointAmount;
                        }
                    }
                    this.path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
                } else {
                    this.path.lineTo(x, y);
                }
                currentAngle += (double) dTheta;
                longSegment = !longSegment;
                i++;
                previousX = x;
                previousY = y;
            }
            PointF position = this.positionAnimation.getValue();
            this.path.offset(position.x, position.y);
            this.path.close();
        } else if (shapeOrdinal == 1) {
            // Polygon: all points on the outer radius
            int numPoints = (int) Math.floor(this.pointCountAnimation.getValue().floatValue());
            double currentAngle = Math.toRadians((this.rotationAnimation == null ? 0.0d : this.rotationAnimation.getValue().floatValue()) - 90.0d);
            double pointCount = numPoints;
            float roundedness = this.outerRoundnessAnimation.getValue().floatValue() / 100.0f;
            float radius = this.outerRadiusAnimation.getValue().floatValue();
            double radiusValue = radius;
            float previousX = (float) (Math.cos(currentAngle) * radiusValue);
            float previousY = (float) (radiusValue * Math.sin(currentAngle));
            this.path.moveTo(previousX, previousY);
            // Step angle 2π/n, so a hexagon steps 60 degrees; angle starts one step past the first
            // vertex, which moveTo has already placed.
            double anglePerPoint = (float) (6.283185307179586d / pointCount);
            double segments = Math.ceil(pointCount);
            double angle = currentAngle + anglePerPoint;
            int i = 0;
            while (i < segments) {
                float x = (float) (Math.cos(angle) * radiusValue);
                float y = (float) (radiusValue * Math.sin(angle));
                if (roundedness != 0.0f) {
                    double previousTangent = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966d);
                    float previousDx = (float) Math.cos(previousTangent);
                    float previousDy = (float) Math.sin(previousTangent);
                    double tangent = (float) (Math.atan2(y, x) - 1.5707963267948966d);
                    float dx = (float) Math.cos(tangent);
                    float dy = (float) Math.sin(tangent);
                    // Polygon handles are a quarter of radius times roundness: radius 100 at
                    // roundness 0.5 gives handles 12.5 long.
                    float controlLength = radius * roundedness * 0.25f;
                    float cp1x = controlLength * previousDx;
                    float cp1y = controlLength * previousDy;
                    float cp2x = dx * controlLength;
                    float cp2y = controlLength * dy;
                    if (i == segments - 1.0d) {
                        // The last segment stops just short of the start so the closing joint stays smooth
                        this.cachedPath.reset();
                        this.cachedPath.moveTo(previousX, previousY);
                        float control1X = previousX - cp1x;
                        float control1Y = previousY - cp1y;
                        float control2X = x + cp2x;
                        float control2Y = y + cp2y;
                        this.cachedPath.cubicTo(control1X, control1Y, control2X, control2Y, x, y);
                        this.pathMeasure.setPath(this.cachedPath, false);
                        // The edge is built alone in cachedPath so it can be measured; pathPoints
                        // receives x and y at 99.99% of its length, and no tangent is requested.
                        float length = this.pathMeasure.getLength() * 0.9999f;
                        this.pathMeasure.getPosTan(length, this.pathPoints, null);
                        this.path.cubicTo(control1X, control1Y, control2X, control2Y, this.pathPoints[0], this.pathPoints[1]);
                    } else {
                        this.path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
                    }
                    angle += anglePerPoint;
                } else if (i != segments - 1.0d) {
                    this.path.lineTo(x, y);
                    angle += anglePerPoint;
                }
                previousX = x;
                previousY = y;
                i++;
            }
            PointF position = this.positionAnimation.getValue();
            this.path.offset(position.x, position.y);
            this.path.close();
        }
        // Every outcome is closed and trimmed, then marked current so later calls reuse it until a
        // change clears the flag.
        this.path.close();
        this.trimPaths.apply(this.path);
        this.pathDirty = true;
        return this.path;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}

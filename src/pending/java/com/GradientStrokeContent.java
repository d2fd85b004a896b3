/*
 * Strokes a path with a linear or radial gradient whose start point, end point and colour stops
 * are animated. The constructor turns the model's cap and join ordinals into Paint constants and
 * passes the rest to StrokeContentBase. It registers the three animations both with this listener
 * and with the layer. Each draw builds a shader key from the animation progress, then reuses a
 * cached shader or creates one. The shader is installed on the paint before the base class
 * strokes. An optional colour callback can override the stop colours.
 */
package com;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent extends StrokeContentBase {
    public final LongSparseCache<LinearGradient> linearCache;
    public final LongSparseCache<RadialGradient> radialCache;
    public final RectF bounds;
    public final GradientColorAnimation colorStops;
    public ValueCallbackAnimation colorAnimation;
    public final int cacheScale;
    public final GradientKind type;
    public final boolean hidden;
    public final PointAnimation startPoint;
    public final PointAnimation endPoint;
    public final String name;

    public GradientStrokeContent(AnimationCallbackDrawable drawable, LayerBase layer, GradientStrokeModel model) {
        // For caps, ordinal 0 maps to BUTT, 1 to ROUND and any other value to SQUARE. For joins, 0
        // is MITER, 1 ROUND, 2 BEVEL and anything else null.
        super(drawable, layer,
                model.highlightLength.ordinal() != 0 ? model.highlightLength.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT,
                model.joinStyle.ordinal() != 0 ? model.joinStyle.ordinal() != 1 ? model.joinStyle.ordinal() != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER,
                model.miterLimit, model.colors, model.translation, model.highlightAngle, model.dashOffset);
        this.linearCache = new LongSparseCache<>();
        this.radialCache = new LongSparseCache<>();
        this.bounds = new RectF();
        this.name = model.name;
        this.type = model.type;
        this.hidden = model.hidden;
        // The cast truncates, so a duration of 100 gives 3 and any duration under 32 gives 0.
        this.cacheScale = (int) (drawable.composition.getDuration() / 32.0F);
        ValueAnimator3<GradientColor, GradientColor> colorAnimator = model.colorStops.createAnimation();
        this.colorStops = (GradientColorAnimation) colorAnimator;
        colorAnimator.addUpdateListener(this);
        layer.addAnimation(colorAnimator);
        ValueAnimator3<PointF, PointF> startAnimator = model.startPoint.createAnimation();
        this.startPoint = (PointAnimation) startAnimator;
        startAnimator.addUpdateListener(this);
        layer.addAnimation(startAnimator);
        ValueAnimator3<PointF, PointF> endAnimator = model.endPoint.createAnimation();
        this.endPoint = (PointAnimation) endAnimator;
        endAnimator.addUpdateListener(this);
        layer.addAnimation(endAnimator);
    }

    /**
     * Scales each animation's progress by cacheScale, rounds it, and folds the non-zero results
     * into a key that starts at 17. Example with cacheScale 10: start progress 0.5 gives 5 and key
     * 527*5 = 2635. End progress 0 leaves the key unchanged. Colour progress 0.25 rounds 2.5 up to
     * 3, giving 2635*31*3 = 245055. With cacheScale 0 every key is 17.
     */
    public final int cacheKey() {
        float scale = this.cacheScale;
        int startRound = Math.round(this.startPoint.progress * scale);
        int endRound = Math.round(this.endPoint.progress * scale);
        int colorRound = Math.round(this.colorStops.progress * scale);
        int hash;
        if (startRound != 0) {
            hash = 527 * startRound;
        } else {
            hash = 17;
        }

        if (endRound != 0) {
            hash = hash * 31 * endRound;
        }

        return colorRound != 0 ? hash * 31 * colorRound : hash;
    }

    @Override  // com.StrokeContentBase
    public final void draw(Canvas canvas, Matrix matrix, int alpha, ShadowEffect shadow) {
        // Hidden content draws nothing and leaves the paint's shader as it was.
        if (this.hidden) {
            return;
        }

        this.getBounds(this.bounds, matrix, false);
        GradientKind gradientType = this.type;
        ValueAnimator3 colorAnimator = this.colorStops;
        ValueAnimator3 endAnimator = this.endPoint;
        ValueAnimator3 startAnimator = this.startPoint;
        Shader shader;
        if (gradientType == GradientKind.LINEAR) {
            // A cache hit skips reading the animated values, so a shader is only rebuilt when the
            // rounded progress key changes.
            long key = this.cacheKey();
            LongSparseCache<LinearGradient> cache = this.linearCache;
            shader = (LinearGradient) cache.get(key);
            if (shader == null) {
                PointF start = (PointF) startAnimator.getValue();
                PointF end = (PointF) endAnimator.getValue();
                GradientColor gradientColor = (GradientColor) colorAnimator.getValue();
                int[] colors = this.resolveColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                // CLAMP extends the first and last colours beyond the start and end points.
                shader = new LinearGradient(start.x, start.y, end.x, end.y, colors, positions, Shader.TileMode.CLAMP);
                ((LongSparseCache) cache).put(key, shader);
            }
        } else {
            long key = this.cacheKey();
            LongSparseCache<RadialGradient> cache = this.radialCache;
            shader = (RadialGradient) cache.get(key);
            if (shader == null) {
                PointF start = (PointF) startAnimator.getValue();
                PointF end = (PointF) endAnimator.getValue();
                GradientColor gradientColor = (GradientColor) colorAnimator.getValue();
                int[] colors = this.resolveColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                float startX = start.x;
                float startY = start.y;
                // The radial gradient is centred on the start point and reaches out to the end
                // point. Start (0, 0) and end (3, 4) give radius 5.
                float radius = (float) Math.hypot(end.x - startX, end.y - startY);
                shader = new RadialGradient(startX, startY, radius, colors, positions, Shader.TileMode.CLAMP);
                ((LongSparseCache) cache).put(key, shader);
            }
        }

        this.paint.setShader(shader);
        super.draw(canvas, matrix, alpha, shadow);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override  // com.StrokeContentBase
    public final void addValueCallback(InterpolatorEvaluator interpolatorEvaluator, Object property) {
        super.addValueCallback(interpolatorEvaluator, property);
        // Only GRADIENT_COLOR is handled here. The previous callback animation is detached from
        // the layer first, so at most one stays registered. Passing null just clears it.
        if (property == AnimatableProperties.GRADIENT_COLOR) {
            ValueCallbackAnimation current = this.colorAnimation;
            LayerBase layer = this.layer;
            if (current != null) {
                layer.removeAnimation(current);
            }

            if (interpolatorEvaluator == null) {
                this.colorAnimation = null;
                return;
            }

            (this.colorAnimation = new ValueCallbackAnimation<>(interpolatorEvaluator, null)).addUpdateListener(this);
            layer.addAnimation(this.colorAnimation);
        }
    }

    /**
     * Replaces the gradient's colours when a colour callback is set. If the lengths match, the
     * values are written into the passed array itself, which changes the GradientColor's own
     * array. Otherwise a new array sized to the callback values is returned, so three stops and
     * four values yield four colours.
     */
    public final int[] resolveColors(int[] colors) {
        ValueCallbackAnimation animation = this.colorAnimation;
        if (animation != null) {
            Integer[] values = (Integer[]) animation.getValue();
            int length = colors.length;
            int valueCount = values.length;
            int index = 0;
            if (length == valueCount) {
                for (; index < colors.length; index++) {
                    colors[index] = values[index];
                }
            } else {
                colors = new int[values.length];
                for (; index < values.length; index++) {
                    colors[index] = values[index];
                }
            }
        }

        return colors;
    }
}

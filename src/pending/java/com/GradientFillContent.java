/*
 * Draws the union of its sibling shape paths filled with an animated linear or radial gradient.
 * The constructor creates animations for colors, opacity, start and end points and optional blur,
 * registers itself as their listener and adds them to the layer, so any value change invalidates
 * the host drawable. Each draw rebuilds the path under the given matrix, looks up a shader cached
 * by rounded animation progress, then applies color filter, blur, opacity and shadow to one reused
 * paint. addValueCallback lets runtime callbacks override opacity, color filter, colors or blur.
 */
package com;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements DrawableContent, AnimatedValue.Listener, KeyPathNode {
    public final GradientKind gradientType;
    public final GradientColorAnimation colorAnimation;
    public final PointAnimation startPointAnimation;
    public final PointAnimation endPointAnimation;
    public final IntAnimation opacityAnimation;
    /**
     * Number of cache buckets over the composition, duration / 32; a duration of 3200 gives 100
     * buckets.
     */
    public final int cacheSteps;
    public CallbackAnimation colorFilterAnimation;
    /**
     * Runtime override of the gradient colors set through addValueCallback; when present, its
     * values replace the model's colors.
     */
    public CallbackAnimation strokeColorAnimation;
    public AnimatedValue<Float, Float> blurAnimation;
    /**
     * Shaders keyed by getCacheKey, so frames with the same rounded progress reuse one gradient
     * object.
     */
    public final LongKeyCache<LinearGradient> linearGradientCache = new LongKeyCache<>();
    public final LongKeyCache<RadialGradient> radialGradientCache = new LongKeyCache<>();
    public final Path path = new Path();
    /**
     * One paint reused by every draw; each draw overwrites its shader and alpha, and its color
     * filter and mask filter when those animations exist.
     */
    public final LayerPaint fillPaint = new LayerPaint(1);
    public final RectF boundsRect = new RectF();
    /**
     * PathProvider siblings collected by setContents; their paths are combined each time bounds or
     * a drawing are computed.
     */
    public final ArrayList pathContents = new ArrayList<>();
    public final AnimationLayer layer;
    @NonNull
    public final String name;
    public final boolean hidden;
    public final AnimationHostDrawable drawable;
    /**
     * Radius of the last blur applied, so a BlurMaskFilter is only rebuilt when the radius
     * changes.
     */
    public float blurRadius = 0f;

    public GradientFillContent(AnimationHostDrawable drawable, AnimationComposition composition, AnimationLayer layer, GradientFillModel fill) {
        this.layer = layer;
        this.name = fill.name;
        this.hidden = fill.hidden;
        this.drawable = drawable;
        this.gradientType = fill.gradientType;
        this.path.setFillType(fill.fillType);
        this.cacheSteps = (int) (composition.getDuration() / 32.0f);
        AnimatedValue<GradientStops, GradientStops> colorsValue = fill.colors.createAnimation();
        this.colorAnimation = (GradientColorAnimation) colorsValue;
        colorsValue.addListener(this);
        layer.addAnimation(colorsValue);
        AnimatedValue<Integer, Integer> opacityValue = fill.opacity.createAnimation();
        this.opacityAnimation = (IntAnimation) opacityValue;
        opacityValue.addListener(this);
        layer.addAnimation(opacityValue);
        AnimatedValue<PointF, PointF> startPointValue = fill.startPoint.createAnimation();
        this.startPointAnimation = (PointAnimation) startPointValue;
        startPointValue.addListener(this);
        layer.addAnimation(startPointValue);
        AnimatedValue<PointF, PointF> endPointValue = fill.endPoint.createAnimation();
        this.endPointAnimation = (PointAnimation) endPointValue;
        endPointValue.addListener(this);
        layer.addAnimation(endPointValue);
        // Blur is animated only when the layer carries a blur effect; otherwise blurAnimation
        // stays null until a blur callback is added.
        if (layer.getBlurEffect() != null) {
            AnimatedValue<Float, Float> blurValue = layer.getBlurEffect().radius.createAnimation();
            this.blurAnimation = blurValue;
            blurValue.addListener(this);
            layer.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public final void onValueChanged() {
        // Called by each registered animation on change; invalidating asks the host drawable to
        // redraw with the new values.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<NamedNode> list, List<NamedNode> list2) {
        // Only the second list is read; non-path nodes are skipped, and entries are appended
        // without clearing earlier ones.
        for (int i = 0; i < list2.size(); i++) {
            NamedNode namedNode = list2.get(i);
            if (namedNode instanceof PathProvider) {
                this.pathContents.add((PathProvider) namedNode);
            }
        }
    }

    @Override
    public final void resolveKeyPath(PathKey pathKey, int i, ArrayList arrayList, PathKey currentPartialKeyPath) {
        LayerUtils.resolveKeyPath(pathKey, i, arrayList, currentPartialKeyPath, this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // Reset first, since the same Path object is reused and would otherwise pile up paths from
        // earlier calls.
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(((PathProvider) this.pathContents.get(i)).getPath(), matrix);
        }
        this.path.computeBounds(rectF, false);
        // Bounds grow by one unit on each side, so (0, 0, 10, 10) becomes (-1, -1, 11, 11).
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowEffect shadowEffect) {
        // A hidden fill draws nothing, while its animations stay registered.
        if (this.hidden) {
            return;
        }
        this.path.reset();
        for (int i2 = 0; i2 < this.pathContents.size(); i2++) {
            this.path.addPath(((PathProvider) this.pathContents.get(i2)).getPath(), matrix);
        }
        this.path.computeBounds(this.boundsRect, false);
        Shader shader;
        if (this.gradientType == GradientKind.LINEAR) {
            // A cache miss builds a shader from the current animated values and stores it under
            // this key.
            long cacheKey = getCacheKey();
            LongKeyCache<LinearGradient> linearCache = this.linearGradientCache;
            LinearGradient linearGradient = (LinearGradient) linearCache.get(cacheKey);
            if (linearGradient == null) {
                PointF startPoint = (PointF) this.startPointAnimation.getValue();
                PointF endPoint = (PointF) this.endPointAnimation.getValue();
                GradientStops stops = (GradientStops) this.colorAnimation.getValue();
                int[] colors = applyColorStops(stops.colors);
                float[] positions = stops.positions;
                // A gradient needs at least two colors
                if (colors.length < 2) {
                    // A single color c becomes [c, c] at positions 0 and 1, giving a solid fill.
                    colors = new int[]{colors[0], colors[0]};
                    positions = new float[]{0.0f, 1.0f};
                }
                linearGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                linearCache.put(cacheKey, linearGradient);
            }
            shader = linearGradient;
        } else {
            long cacheKey = getCacheKey();
            LongKeyCache<RadialGradient> radialCache = this.radialGradientCache;
            RadialGradient radialGradient = (RadialGradient) radialCache.get(cacheKey);
            if (radialGradient == null) {
                PointF startPoint = (PointF) this.startPointAnimation.getValue();
                PointF endPoint = (PointF) this.endPointAnimation.getValue();
                GradientStops stops = (GradientStops) this.colorAnimation.getValue();
                int[] colors = applyColorStops(stops.colors);
                float[] positions = stops.positions;
                if (colors.length < 2) {
                    colors = new int[]{colors[0], colors[0]};
                    positions = new float[]{0.0f, 1.0f};
                }
                float x = startPoint.x;
                float y = startPoint.y;
                // The radius is the distance from start to end point: start (0, 0) and end (3, 4)
                // give 5; a zero radius becomes 0.001 because RadialGradient rejects radii that
                // are not positive.
                float radius = (float) Math.hypot(endPoint.x - x, endPoint.y - y);
                float safeRadius = radius <= 0.0f ? 0.001f : radius;
                radialGradient = new RadialGradient(x, y, safeRadius, colors, positions, Shader.TileMode.CLAMP);
                radialCache.put(cacheKey, radialGradient);
            }
            shader = radialGradient;
        }
        // The local matrix is set on every draw, so a cached shader follows the current transform.
        shader.setLocalMatrix(matrix);
        LayerPaint paint = this.fillPaint;
        paint.setShader(shader);
        CallbackAnimation colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            paint.setColorFilter((ColorFilter) colorFilter.getValue());
        }
        AnimatedValue<Float, Float> blur = this.blurAnimation;
        if (blur != null) {
            float fFloatValue = blur.getValue().floatValue();
            // A zero radius removes the mask filter; an unchanged nonzero radius keeps the
            // existing filter.
            if (fFloatValue == 0.0f) {
                paint.setMaskFilter(null);
            } else if (fFloatValue != this.blurRadius) {
                paint.setMaskFilter(new BlurMaskFilter(fFloatValue, BlurMaskFilter.Blur.NORMAL));
            }
            this.blurRadius = fFloatValue;
        }
        // Opacity is a percentage scaled by the incoming alpha i: 50 with i = 255 gives (int)
        // 127.5 = 127 before clamping.
        float opacity = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
        paint.setAlpha(LayerUtils.clamp((int) (i * opacity)));
        if (shadowEffect != null) {
            // The shadow gets opacity on a 0 to 255 scale, without the incoming alpha.
            shadowEffect.applyTo((int) (opacity * 255.0f), paint);
        }
        canvas.drawPath(this.path, paint);
    }

    @Override
    public final void addValueCallback(InterpolatorEvaluator property, Object obj) {
        PointF pointF = AnimationProperties.POINT;
        // Keys are compared by identity; the key Integer.valueOf(4) selects the opacity animation,
        // which takes the callback directly.
        if (obj == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(property);
            return;
        }
        ColorFilter colorFilter = AnimationProperties.COLOR_FILTER;
        AnimationLayer layer = this.layer;
        if (obj == colorFilter) {
            // The previous color filter animation is removed from the layer before it is replaced
            // or cleared.
            CallbackAnimation previous = this.colorFilterAnimation;
            if (previous != null) {
                layer.removeAnimation(previous);
            }
            if (property == null) {
                this.colorFilterAnimation = null;
                return;
            }
            CallbackAnimation filterAnimation = new CallbackAnimation<>(property, null);
            this.colorFilterAnimation = filterAnimation;
            filterAnimation.addListener(this);
            layer.addAnimation(this.colorFilterAnimation);
            return;
        }
        if (obj == AnimationProperties.GRADIENT_COLORS) {
            CallbackAnimation previous = this.strokeColorAnimation;
            if (previous != null) {
                layer.removeAnimation(previous);
            }
            if (property == null) {
                this.strokeColorAnimation = null;
                return;
            }
            // Both caches are emptied because their shaders carry the old colors; with a null
            // property the method returns before this, leaving them intact.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            CallbackAnimation colorsAnimation = new CallbackAnimation<>(property, null);
            this.strokeColorAnimation = colorsAnimation;
            colorsAnimation.addListener(this);
            layer.addAnimation(this.strokeColorAnimation);
            return;
        }
        if (obj == AnimationProperties.BLUR_RADIUS) {
            AnimatedValue<Float, Float> blur = this.blurAnimation;
            // An existing blur animation just takes the new callback; only without one is a
            // callback animation created and registered.
            if (blur != null) {
                blur.setValueCallback(property);
                return;
            }
            CallbackAnimation<Float> blurCallback = new CallbackAnimation<>(property, null);
            this.blurAnimation = blurCallback;
            blurCallback.addListener(this);
            layer.addAnimation(this.blurAnimation);
        }
    }

    /**
     * Applies the color override: equal lengths overwrite the given array in place, here the
     * current GradientStops color array; otherwise a new array of the override's length is
     * returned. Without an override the input comes back unchanged.
     */
    public final int[] applyColorStops(int[] iArr) {
        CallbackAnimation colorsAnimation = this.strokeColorAnimation;
        if (colorsAnimation != null) {
            Integer[] numArr = (Integer[]) colorsAnimation.getValue();
            if (iArr.length == numArr.length) {
                for (int i = 0; i < iArr.length; i++) {
                    iArr[i] = numArr[i].intValue();
                }
            } else {
                iArr = new int[numArr.length];
                for (int i2 = 0; i2 < numArr.length; i2++) {
                    iArr[i2] = numArr[i2].intValue();
                }
                return iArr;
            }
        }
        return iArr;
    }

    /**
     * Rounds each progress to a bucket and mixes the three into a hash, skipping zero buckets:
     * start 0.5 with 100 steps gives 50, so 527 * 50 = 26350, and zero end and color buckets leave
     * it there. All zero buckets give 17.
     */
    public final int getCacheKey() {
        int startRound = Math.round(this.startPointAnimation.progress * this.cacheSteps);
        int endRound = Math.round(this.endPointAnimation.progress * this.cacheSteps);
        int colorRound = Math.round(this.colorAnimation.progress * this.cacheSteps);
        int hash = startRound != 0 ? 527 * startRound : 17;
        if (endRound != 0) {
            hash = hash * 31 * endRound;
        }
        return colorRound != 0 ? hash * 31 * colorRound : hash;
    }
}

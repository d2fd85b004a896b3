/*
 * Draws a stroke layer. The constructor translates a ShapeStroke's cap and join enums into Paint
 * settings, passes them with the width, dash and miter data to BaseLayer, and registers an
 * animation built from the stroke's opacity with the host. On each draw the current animated int
 * becomes the paint color, an optional color filter from a value callback is applied, and
 * BaseLayer then draws. addValueCallback lets callers override that color value or install,
 * replace or clear the color filter animation.
 */
package com;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class ShapeStrokeLayer extends BaseLayer {
    public final AnimationHost animatableOwner;
    public final ColorAnimation colorAnimation;
    public ValueCallbackAnimation colorFilterValue;
    public final boolean hidden;
    public final String name;

    public ShapeStrokeLayer(AnimationCallbackDrawable drawable, AnimationHost animationHost, ShapeStroke shapeStroke) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and any other to SQUARE; join ordinal 0 maps to
        // MITER, 1 to ROUND, 2 to BEVEL and any other to null.
        super(drawable, animationHost, shapeStroke.capType.ordinal() != 0 ? (shapeStroke.capType.ordinal() == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE) : Paint.Cap.BUTT, shapeStroke.joinType.ordinal() != 0 ? (shapeStroke.joinType.ordinal() == 1 ? Paint.Join.ROUND : shapeStroke.joinType.ordinal() == 2 ? Paint.Join.BEVEL : null) : Paint.Join.MITER, shapeStroke.miterLimit, shapeStroke.dashOffset, shapeStroke.width, shapeStroke.dashPattern, shapeStroke.colorValue);
        this.animatableOwner = animationHost;
        this.name = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        KeyframeAnimation<Integer, Integer> createAnimation = shapeStroke.opacity.createAnimation();
        this.colorAnimation = (ColorAnimation) createAnimation;
        // The layer registers itself as an update listener and hands the animation to the host.
        createAnimation.addUpdateListener(this);
        animationHost.addAnimation(createAnimation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha, DrawingContext drawingContext) {
        // A hidden layer draws nothing and leaves the paint unchanged.
        if (this.hidden) {
            return;
        }
        ColorAnimation colorAnimation = this.colorAnimation;
        // Reads the value for the current keyframe at the current progress and uses it directly as
        // the ARGB paint color.
        int l = colorAnimation.getIntValue(colorAnimation.keyframes.currentKeyframe(), colorAnimation.keyframeProgress());
        Paint paint = this.paint;
        paint.setColor(l);
        ValueCallbackAnimation colorFilterAnimation = this.colorFilterValue;
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, matrix, parentAlpha, drawingContext);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(ValueCallback valueCallback, Object obj) {
        // BaseLayer handles its own properties first; this layer then handles two more.
        super.addValueCallback(valueCallback, obj);
        PointF pointF = Properties.ZERO_POINT;
        Integer colorProperty = 2;
        KeyframeAnimation colorAnimation = this.colorAnimation;
        // A reference comparison: autoboxed 2 comes from Java's Integer cache, so a caller passing
        // a boxed 2 matches here.
        if (obj == colorProperty) {
            colorAnimation.setValueCallback(valueCallback);
        } else if (obj == Properties.COLOR_FILTER) {
            ValueCallbackAnimation valueCallbackAnimation = this.colorFilterValue;
            AnimationHost animationHost = this.animatableOwner;
            if (valueCallbackAnimation != null) {
                // The old filter animation is detached from the host before it is replaced or
                // cleared.
                animationHost.removeAnimation(valueCallbackAnimation);
            }
            // A null callback removes the color filter animation, and draw then stops setting a
            // filter on the paint.
            if (valueCallback == null) {
                this.colorFilterValue = null;
                return;
            }
            ValueCallbackAnimation valueCallbackAnimation2 = new ValueCallbackAnimation(valueCallback, null);
            this.colorFilterValue = valueCallbackAnimation2;
            valueCallbackAnimation2.addUpdateListener(this);
            animationHost.addAnimation(valueCallbackAnimation2);
        }
    }
}

/*
 * Keeps a Material card's drawables in step with its shape, padding and checked state. The
 * background shape, a foreground shape and a lazily built layer of ripple, foreground shape and
 * checked icon share one shape appearance, which setShapeAppearanceModel pushes to each. With
 * compat padding, drawables set on the card are wrapped in insets matching the shadow padding, and
 * the checked icon's layer insets follow its gravity and layout direction.
 */
package com;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;
import com.google.android.material.card.MaterialCardView;

import java.util.WeakHashMap;

public final class MaterialCardHelper {
    /**
     * Used for how far a rounded corner's arc sits inside its square: (1 - cos 45°) × radius,
     * about 0.293 × radius.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    @NonNull
    public final ShapeAppearanceDrawable backgroundShape;
    public boolean backgroundSet = false;
    @NonNull
    public final MaterialCardView card;
    /**
     * Created by getCheckedLayer; its layer 2 holds the checked icon under the checked-layer id.
     */
    public LayerDrawable checkedLayer;

    @NonNull
    public final Rect paddingRect = new Rect();
    public ShapeAppearanceDrawable rippleShape;
    /**
     * 0 while the icon is hidden and 1 while shown; set directly when not animating, and
     * animations start from its current value.
     */
    public float checkedProgress = 0f;
    public ValueAnimator checkedAnimator;
    public final TimeInterpolator checkedInterpolator;
    public final int checkedShowDuration;
    public final int checkedHideDuration;
    public boolean checkable;

    /**
     * On API 28 and below, an empty ColorDrawable is used in place of a missing checked icon;
     * above that, it is null.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE =
            Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    public int insetX;
    public int checkedIconSize;
    public ColorStateList strokeColor;
    public ShapeAppearance shapeAppearance;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    @NonNull
    public final ShapeAppearanceDrawable foregroundShape;
    public Drawable checkedIcon;
    public ColorStateList checkedIconTint;
    public Drawable foreground;
    public int gravity;
    public int contentPadding;

    public MaterialCardHelper(@NonNull MaterialCardView materialCardView, AttributeSet attributeSet, int i, int i2) {
        this.card = materialCardView;
        backgroundShape = new ShapeAppearanceDrawable(materialCardView.getContext(), attributeSet, i, i2);
        backgroundShape.initElevationOverlay(materialCardView.getContext());
        backgroundShape.updateState();

        ShapeAppearance.Builder builder = backgroundShape.drawableState.shapeAppearanceModel.toBuilder();
        TypedArray obtainStyledAttributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.CARD_VIEW, i, R.style.CardView);
        // Attribute 3 of the CardView set, if present, becomes the size of all four corners;
        // otherwise the shape keeps its own sizes.
        if (obtainStyledAttributes.hasValue(3)) {
            builder.setAllCornerSizes(obtainStyledAttributes.getDimension(3, 0f));
        }
        // Must exist before setShapeAppearanceModel runs, which applies the model to it as well.
        foregroundShape = new ShapeAppearanceDrawable();
        setShapeAppearanceModel(builder.build());

        // Theme motion values, falling back to a linear interpolator and 300 ms for both showing
        // and hiding.
        checkedInterpolator = ThemeMotion.resolveInterpolator(materialCardView.getContext(),
                R.attr.motionEasingLinearInterpolator,
                AnimationInterpolators.linearInterpolator);
        checkedShowDuration = ThemeMotion.resolveDuration(materialCardView.getContext(),
                R.attr.motionDurationShort2, 300);
        checkedHideDuration = ThemeMotion.resolveDuration(materialCardView.getContext(),
                R.attr.motionDurationShort1, 300);

        obtainStyledAttributes.recycle();
    }

    /**
     * A rounded corner of size 10 gives (1 - 0.7071) × 10 ≈ 2.93, a semicircle step gives 5, and
     * any other treatment gives 0.
     */
    public static float cornerOffset(CornerTreatment treatment, float size) {
        if (treatment instanceof RoundedCornerTreatment) {
            return (float) ((1.0d - COS_45) * size);
        }
        return treatment instanceof SemicircleStep ? size / 2.0f : 0.0f;
    }

    /**
     * Takes the largest cornerOffset of the four corners, each with its own size resolved against
     * the current bounds.
     */
    public final float getCornerInset() {
        CornerTreatment topLeftCorner = shapeAppearance.topLeftCorner;
        ShapeAppearanceDrawable background = backgroundShape;
        return Math.max(
                Math.max(cornerOffset(topLeftCorner, background.getCornerSize()),
                        cornerOffset(shapeAppearance.topRightCorner,
                                background.drawableState.shapeAppearanceModel.topRightCornerSize.resolve(background.getBoundsAsRectF()))),
                Math.max(cornerOffset(shapeAppearance.bottomRightCorner,
                                background.drawableState.shapeAppearanceModel.bottomRightCornerSize.resolve(background.getBoundsAsRectF())),
                        cornerOffset(shapeAppearance.bottomLeftCorner,
                                background.drawableState.shapeAppearanceModel.bottomLeftCornerSize.resolve(background.getBoundsAsRectF())))
        );
    }

    /**
     * Builds the ripple and the layer once each and then reuses them; layer order is ripple,
     * foreground shape, then checked icon.
     */
    @NonNull
    public final LayerDrawable getCheckedLayer() {
        if (rippleDrawable == null) {
            int[] stateSet = RippleStates.ENABLED_PRESSED_STATE_SET;
            rippleShape = new ShapeAppearanceDrawable(shapeAppearance);
            rippleDrawable = new RippleDrawable(rippleColor, null, rippleShape);
        }
        if (checkedLayer == null) {
            Drawable[] drawableArr = {rippleDrawable, foregroundShape, checkedIcon};
            LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
            checkedLayer = layerDrawable;
            layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return checkedLayer;
    }

    /**
     * With compat padding, the vertical inset is max elevation × 1.5 and the horizontal one max
     * elevation, each plus the corner inset when shouldAddCornerPadding holds, rounded up;
     * elevation 4 with inset 2.93 gives 9 and 7.
     */
    @NonNull
    public final CardInsetDrawable createInsetForeground(Drawable drawable) {
        int horizontalInset;
        int verticalInset;
        if (card.getUseCompatPadding()) {
            verticalInset = (int) Math.ceil(card.getMaxCardElevation() * 1.5f
                    + (shouldAddCornerPadding() ? getCornerInset() : 0.0f));
            horizontalInset = (int) Math.ceil(card.getMaxCardElevation()
                    + (shouldAddCornerPadding() ? getCornerInset() : 0.0f));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new CardInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * Positions the checked icon inside a card of width i and height i2 via insets on layer 2;
     * does nothing until getCheckedLayer has built the layer.
     */
    public final void updateLayerInsets(int i, int i2) {
        if (checkedLayer != null) {
            MaterialCardView materialCardView = card;
            int verticalPadding;
            int horizontalPadding;
            if (materialCardView.getUseCompatPadding()) {
                // Double the per-side compat inset, since it comes off both ends of the width or
                // height.
                verticalPadding = (int) Math.ceil((materialCardView.getMaxCardElevation() * 1.5f
                        + (shouldAddCornerPadding() ? getCornerInset() : 0.0f)) * 2.0f);
                horizontalPadding = (int) Math.ceil((materialCardView.getMaxCardElevation()
                        + (shouldAddCornerPadding() ? getCornerInset() : 0.0f)) * 2.0f);
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }
            // 0x800005 is Gravity.END, 0x50 is Gravity.BOTTOM
            int gravity = this.gravity;
            // With END gravity, width 200, insetX 16, icon 24 and no padding, the left inset is
            // 160 and the right inset 16, placing the icon at the right.
            int left = (gravity & 0x800005) == 8388613
                    ? i - insetX - checkedIconSize - horizontalPadding : insetX;
            int bottom = (gravity & 0x50) == 80
                    ? insetX : i2 - insetX - checkedIconSize - verticalPadding;
            int right = (gravity & 0x800005) == 8388613
                    ? insetX : i - insetX - checkedIconSize - horizontalPadding;
            int top = (gravity & 0x50) == 80
                    ? i2 - insetX - checkedIconSize - verticalPadding : insetX;
            WeakHashMap<View, ViewPropertyAnimation> animators = ViewProperties.animators;
            // Layout direction 1 is right-to-left, so left and right are swapped to keep END on
            // the trailing edge.
            if (materialCardView.getLayoutDirection() == 1) {
                int swapped = left;
                left = right;
                right = swapped;
            }
            checkedLayer.setLayerInset(2, left, top, right, bottom);
        }
    }

    /**
     * When the card is not clickable, climbs while each view duplicates its parent's state and
     * asks the last view reached, which may be the card itself.
     */
    public final boolean isClickableInHierarchy() {
        View view = card;
        if (view.isClickable()) {
            return true;
        }
        while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    public final void setCheckedAnimated(boolean checked, boolean animate) {
        Drawable drawable = checkedIcon;
        if (drawable == null) {
            return;
        }
        if (!animate) {
            drawable.setAlpha(checked ? 255 : 0);
            checkedProgress = checked ? 1.0f : 0.0f;
            return;
        }
        float target = checked ? 1.0f : 0.0f;
        // Duration scales with the distance left: showing from progress 0.25 takes 0.75 × 300 =
        // 225 ms.
        float fraction = checked ? 1.0f - checkedProgress : checkedProgress;
        ValueAnimator valueAnimator = checkedAnimator;
        if (valueAnimator != null) {
            // The previous animator is cancelled first so two animations do not change the icon at
            // once.
            valueAnimator.cancel();
            checkedAnimator = null;
        }
        checkedAnimator = ValueAnimator.ofFloat(checkedProgress, target);
        checkedAnimator.addUpdateListener(new FadeUpdateListener(this));
        checkedAnimator.setInterpolator(checkedInterpolator);
        checkedAnimator.setDuration((long) ((checked ? checkedShowDuration : checkedHideDuration) * fraction));
        checkedAnimator.start();
    }

    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            // mutate() lets tint and alpha change here without affecting other users of the same
            // drawable resource.
            checkedIcon = drawable.mutate();
            checkedIcon.setTintList(checkedIconTint);
            setCheckedAnimated(card.isChecked(), false);
        } else {
            checkedIcon = TRANSPARENT_DRAWABLE;
        }
        LayerDrawable layerDrawable = checkedLayer;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedIcon);
        }
    }

    public final void setShapeAppearanceModel(@NonNull ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        backgroundShape.setShapeAppearanceModel(shapeAppearance);
        // shadowCompatMode is on whenever the shape is not a plain round rect for the current
        // bounds.
        backgroundShape.shadowCompatMode = !backgroundShape.drawableState.shapeAppearanceModel
                .isRoundRect(backgroundShape.getBoundsAsRectF());
        ShapeAppearanceDrawable foregroundDrawable = foregroundShape;
        if (foregroundDrawable != null) {
            foregroundDrawable.setShapeAppearanceModel(shapeAppearance);
        }
        ShapeAppearanceDrawable rippleMask = rippleShape;
        if (rippleMask != null) {
            rippleMask.setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * True only when corner overlap is prevented, the shape is a round rect and compat padding is
     * on.
     */
    public final boolean shouldAddCornerPadding() {
        return card.getPreventCornerOverlap()
                && backgroundShape.drawableState.shapeAppearanceModel.isRoundRect(backgroundShape.getBoundsAsRectF())
                && card.getUseCompatPadding();
    }

    public final void updateContentPadding() {
        float cornerInset;
        float f;
        // The corner inset applies when overlap is prevented on a shape that is not a round rect,
        // or when shouldAddCornerPadding holds; otherwise it is 0.
        if ((!card.getPreventCornerOverlap()
                || backgroundShape.drawableState.shapeAppearanceModel.isRoundRect(backgroundShape.getBoundsAsRectF()))
                && !shouldAddCornerPadding()) {
            cornerInset = 0.0f;
        } else {
            cornerInset = getCornerInset();
        }
        if (card.getPreventCornerOverlap() && card.getUseCompatPadding()) {
            // For example, a corner inset of 2.93 against a card radius of 10 gives 2.93 - 2.93 =
            // 0 extra padding per side.
            f = (float) ((1.0d - COS_45) * ((MaterialCardView) card).getCardViewRadius());
        } else {
            f = 0.0f;
        }
        int i = (int) (cornerInset - f);
        Rect rect = paddingRect;
        MaterialCardView materialCardView = card;
        materialCardView.setAncestorContentPadding(i + rect.left, i + rect.top, i + rect.right, i + rect.bottom);
    }

    public final void updateBackground() {
        if (!backgroundSet) {
            card.setBackgroundInternal(createInsetForeground(backgroundShape));
        }
        card.setForeground(createInsetForeground(foreground));
    }

    public final void updateForeground() {
        Drawable previous = this.foreground;
        // A card that is clickable itself or through duplicated parent state uses the checked
        // layer with its ripple; otherwise the bare foreground shape.
        Drawable current = isClickableInHierarchy() ? getCheckedLayer() : foregroundShape;
        this.foreground = current;

        if (previous != current) {
            // An existing inset wrapper is reused by swapping its inner drawable, keeping its
            // insets; otherwise a new one is created.
            if (card.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) card.getForeground()).setDrawable(current);
            } else {
                card.setForeground(createInsetForeground(current));
            }
        }
    }
}

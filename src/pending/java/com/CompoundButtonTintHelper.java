/*
 * Sets up a CompoundButton's button drawable and tint from styled XML attributes, and reapplies a
 * stored tint to the view's current button drawable. loadFromAttributes writes straight to the
 * view. applyButtonTint works from the public tint fields, so callers must fill those fields
 * together with their has-flags, since this class never sets them.
 */
package com;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class CompoundButtonTintHelper {
    public ColorStateList buttonTintList = null;
    
    public PorterDuff.Mode buttonTintMode = null;
    
    public boolean pending;
    
    public boolean hasButtonTintList = false;

    public boolean hasButtonTintMode = false;

    @NonNull
    public final CompoundButton view;

    public CompoundButtonTintHelper(@NonNull CompoundButton view) {
        this.view = view;
    }

    /**
     * Reads the styled attributes once and recycles them in the finally block, so the array is
     * released even when a drawable lookup throws.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        int[] attributes = StyleableAttrs.COMPOUND_BUTTON;
        StyledAttributes styledAttributes = StyledAttributes.obtain(context, attrs, attributes, defStyleAttr);
        TypedArray array = styledAttributes.array;
        
        ViewCompatUtils.saveAttributeDataForStyleable(view, view.getContext(), attributes, attrs, styledAttributes.array, defStyleAttr);
        try {
            // Index 1 is tried first. Index 0 is used only if index 1 is absent, holds 0, or names
            // a resource that can't be found.
            boolean buttonDrawableLoaded = false;
            if (array.hasValue(1)) {
                int buttonDrawableResId = array.getResourceId(1, 0);
                if (buttonDrawableResId != 0) {
                    try {
                        Drawable buttonDrawable =
                                OverlayContainer.getDrawable(view.getContext(), buttonDrawableResId);
                        view.setButtonDrawable(buttonDrawable);
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException e) {
                        // Fall back to the plain button drawable attribute below
                    }
                }
            }
            if (!buttonDrawableLoaded && array.hasValue(0)) {
                int buttonDrawableResId = array.getResourceId(0, 0);
                if (buttonDrawableResId != 0) {
                    Drawable buttonDrawable =
                            OverlayContainer.getDrawable(view.getContext(), buttonDrawableResId);
                    view.setButtonDrawable(buttonDrawable);
                }
            }
            
            if (array.hasValue(2)) {
                view.setButtonTintList(styledAttributes.getColorStateList(2));
            }
            
            if (array.hasValue(3)) {
                view.setButtonTintMode(TintModes.parse(array.getInt(3, -1), null));
            }
        } finally {
            styledAttributes.recycle();
        }
    }

    public final void applyButtonTint() {
        Drawable buttonDrawable = view.getButtonDrawable();
        if (buttonDrawable != null && (hasButtonTintList || hasButtonTintMode)) {
            // Mutating first keeps the tint from spreading to other users of the same drawable
            // state.
            Drawable outDrawable = buttonDrawable.mutate();
            if (hasButtonTintList) {
                outDrawable.setTintList(buttonTintList);
            }
            if (hasButtonTintMode) {
                outDrawable.setTintMode(buttonTintMode);
            }
            // A stateful drawable is given the view's current drawable state, so the new tint
            // matches that state right away.
            if (outDrawable.isStateful()) {
                outDrawable.setState(view.getDrawableState());
            }
            // Setting the drawable again makes the view take up the mutated, tinted instance.
            view.setButtonDrawable(outDrawable);
        }
    }
}

/*
 * Applies XML image attributes and drawable tinting to an ImageView. applyAttributes reads the
 * styled attributes once, at setup. It loads a fallback drawable only when none is set, and sets
 * any image tint list and mode. applyDrawableTint can be called later to re-tint the current
 * drawable against the view's drawable state.
 */
package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageViewHelper {

    @NonNull
    public final ImageView view;

    public int drawableResId = 0;

    /**
     * When null, applyDrawableTint only fixes the drawable and applies no tint.
     */
    public TintSettings tintInfo;

    public ImageViewHelper(@NonNull ImageView view) {
        this.view = view;
    }

    public final void applyDrawableTint() {
        ImageView view = this.view;
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
        }
        if (drawable != null && this.tintInfo != null) {
            DrawableTinter.tintDrawable(drawable, this.tintInfo, view.getDrawableState());
        }
    }

    public final void applyAttributes(AttributeSet set, int defStyleAttr) {
        ImageView imageView = this.view;
        final Context context = imageView.getContext();
        int[] attrs = StyleableIds.imageViewAttrs;

// The wrapped TypedArray must be released, which the finally block guarantees even if a lookup
// throws.
TypedArrayWrapper wrapperE = TypedArrayWrapper.obtain(context, set, attrs, defStyleAttr);
TypedArray arr = wrapperE.attributes;
ViewCompatUtils.saveAttributeData(imageView, imageView.getContext(), attrs, set, wrapperE.attributes, defStyleAttr);
try {
    Drawable drawable = imageView.getDrawable();
    // The resource at index 1 is read only when the view has no drawable yet; -1 is the "absent"
    // sentinel.
    if (drawable == null) {
        int resourceId = arr.getResourceId(1, -1);
        if (resourceId != -1) {
            Drawable drawable2 = OverlayContainer.loadDrawable(imageView.getContext(), resourceId);
            if (drawable2 != null) {
                imageView.setImageDrawable(drawable2);
            }
            // The local is updated even if loading returned null, so the fix-up below is then
            // skipped.
            drawable = drawable2;
        }
    }
    if (drawable != null) {
        DrawableHelper.fixDrawable(drawable);
    }
    if (arr.hasValue(2)) {
        imageView.setImageTintList(wrapperE.getColorStateList(2));
    }
    if (arr.hasValue(3)) {
        // A missing mode integer reads as -1 and is passed to parseTintMode with a null fallback.
        imageView.setImageTintMode(DrawableHelper.parseTintMode(arr.getInt(3, -1), null));
    }
} finally {
    wrapperE.release();
}
    }
}

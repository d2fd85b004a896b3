/*
 * Wraps a styled-attribute TypedArray and its Context so color, drawable and font attributes that
 * point at resources are loaded through app-side loaders. For colors and drawables it falls back
 * to the TypedArray's own lookup. Create it with obtain, read attributes, then call release, which
 * recycles the TypedArray; a recycled TypedArray must not be read.
 */
package com;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayWrapper {
    public final TypedArray attributes;
    public final Context context;
    /**
     * Created on the first getFont call and reused after that, so every font load from this
     * wrapper gets the same TypedValue instance.
     */
    public TypedValue tempValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.attributes = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        // The default style resource is 0, so values come only from the attribute set, the theme
        // and defStyleAttr.
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    public final ColorStateList getColorStateList(int index) {
        ColorStateList colorStateList;
        TypedArray typedArray = this.attributes;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            // A resource id of 0 means the attribute holds no resource reference. That case, and a
            // null result from ColorResources, both fall through to the TypedArray.
            if (resourceId != 0 && (colorStateList = ColorResources.get(this.context, resourceId)) != null) {
                return colorStateList;
            }
        }
        // Also reached when the attribute has no value, and TypedArray then returns null.
        return typedArray.getColorStateList(index);
    }

    public final Drawable getDrawable(int id) {
        TypedArray typedArray = this.attributes;
        if (typedArray.hasValue(id)) {
            int resourceId = typedArray.getResourceId(id, 0);
            if (resourceId != 0) {
                // Unlike getColorStateList, a nonzero id always goes through the loader, and a
                // null result from it is returned without a fallback.
                return OverlayContainer.loadDrawable(this.context, resourceId);
            }
        }
        return typedArray.getDrawable(id);
    }

    /**
     * Returns null when the attribute is missing or is not a resource reference, and has no
     * TypedArray fallback.
     */
    public final Drawable getCachedDrawable(int id) {
        if (!this.attributes.hasValue(id)) {
            return null;
        }
        int resourceId = this.attributes.getResourceId(id, 0);
        if (resourceId == 0) {
            return null;
        }
        DrawableLoader loader = DrawableLoader.get();
        Context context = this.context;
        Drawable drawable;
        // The loader's lock is held around the resource manager call, so callers sharing this
        // loader run that call one at a time.
        synchronized (loader) {
            drawable = loader.resourceManager.getDrawable(context, resourceId, true);
        }
        return drawable;
    }

    public final Typeface getFont(int id, int style, FontLoadCallback fontCallback) {
        // There is no hasValue check here: a missing attribute yields id 0, which returns null.
        int resourceId = this.attributes.getResourceId(id, 0);
        if (resourceId == 0) {
            return null;
        }
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        TypedValue typedValue = this.tempValue;
        ThreadLocal<TypedValue> typedValueCache = FontResources.TYPED_VALUE;
        Context context = this.context;
        // Restricted contexts cannot load font resources.
        if (!context.isRestricted()) {
            return FontResources.loadFont(context, resourceId, typedValue, style, fontCallback, true, false);
        }
        // A restricted context gets null, the same result as a missing font attribute.
        return null;
    }

    public final void release() {
        // Call once, after all reads; the attributes must not be read afterwards.
        this.attributes.recycle();
    }
}

/*
 * Holds rotation and anchor settings read from one XML element, plus view ids used to find start
 * and end bounds in a ViewGroup. The constructor sets defaults, then overwrites each value whose
 * attribute is present in ThemeAttrIds.rotationAnchorAttrs. ANCHOR_POINTS and ROTATION_VECTORS are
 * static, and applyDirection rewrites some of their rows. A call on one instance therefore changes
 * the lookups of every instance.
 */
package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

public final class RotationAnchorAttributes {
    /**
     * Seven anchor points as x, y fractions; rows 5 and 6 start equal to rows 1 and 2 and are
     * reassigned by applyDirection.
     */
    public static final float[][] ANCHOR_POINTS = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    /**
     * Six unit directions; rows 4 and 5 start equal to rows 2 and 3 and are reassigned by
     * applyDirection.
     */
    public static final float[][] ROTATION_VECTORS = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    public float offsetX;
    public float offsetY;
    public int anchorIndex;
    public int rotationIndex;
    public int easingType;
    public int startViewId;
    public int endViewId;
    public int anchorViewId;
    public int targetViewId;
    public boolean fixedRotation;
    public float rotationX;
    public float rotationY;
    public boolean isDirty;
    public final float[] pointBuffer;
    public final int[] locationBuffer;
    public float maxSpeed;
    public float scaleFactor;
    public boolean isEnabled;
    public float alpha;
    public int flags;
    public float maxWidth;
    public float maxHeight;
    public float zoom;
    public float fixedX;
    public float fixedY;
    public int mode;
    public int style;
    public final AnchorOwner owner;

    public RotationAnchorAttributes(Context context, AnchorOwner anchorOwner, XmlResourceParser xmlResourceParser) {
        float f;
        float f2;
        this.anchorIndex = 0;
        this.rotationIndex = 0;
        this.easingType = 0;
        // -1 marks a view id as unset; the bounds getters return null for it.
        this.startViewId = -1;
        this.endViewId = -1;
        this.anchorViewId = -1;
        this.targetViewId = -1;
        this.fixedRotation = false;
        this.rotationX = 0.0f;
        // The direction defaults to (0, 1) until a rotation attribute is read.
        this.rotationY = 1.0f;
        this.isDirty = false;
        this.pointBuffer = new float[2];
        this.locationBuffer = new int[2];
        this.maxSpeed = 4.0f;
        this.scaleFactor = 1.2f;
        this.isEnabled = true;
        this.alpha = 1.0f;
        this.flags = 0;
        this.maxWidth = 10.0f;
        this.maxHeight = 10.0f;
        this.zoom = 1.0f;
        // NaN marks the fixed coordinates as unset unless their attributes are present.
        this.fixedX = Float.NaN;
        this.fixedY = Float.NaN;
        this.mode = 0;
        this.style = 0;
        this.owner = anchorOwner;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), ThemeAttrIds.rotationAnchorAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes present in the XML are visited. Each arm uses the current field as
        // fallback, except the flags and anchorViewId arms, which fall back to 0.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 16) {
                this.startViewId = obtainStyledAttributes.getResourceId(index, this.startViewId);
            } else if (index == 17) {
                this.anchorIndex = obtainStyledAttributes.getInt(index, this.anchorIndex);
                // anchorIndex indexes ANCHOR_POINTS, so a value outside 0 to 6 throws
                // ArrayIndexOutOfBoundsException.
                float[] fArr = ANCHOR_POINTS[this.anchorIndex];
                float f3 = fArr[0];
                float f4 = fArr[1];
            } else if (index == 1) {
                this.rotationIndex = obtainStyledAttributes.getInt(index, this.rotationIndex);
                int i2 = this.rotationIndex;
                // Indices 0 to 5 take their direction from ROTATION_VECTORS; for example, 3 gives
                // (1, 0). Index 6 or more sets both parts to NaN and sets fixedRotation, while a
                // negative index throws.
                if (i2 < 6) {
                    float[] fArr2 = ROTATION_VECTORS[i2];
                    f2 = fArr2[0];
                    f = fArr2[1];
                } else {
                    this.rotationX = Float.NaN;
                    f2 = Float.NaN;
                    f = f2;
                    this.fixedRotation = true;
                }
                this.rotationX = f2;
                this.rotationY = f;
            } else if (index == 6) {
                this.maxSpeed = obtainStyledAttributes.getFloat(index, this.maxSpeed);
            } else if (index == 5) {
                this.scaleFactor = obtainStyledAttributes.getFloat(index, this.scaleFactor);
            } else if (index == 7) {
                this.isEnabled = obtainStyledAttributes.getBoolean(index, this.isEnabled);
            } else if (index == 2) {
                this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
            } else if (index == 3) {
                this.maxWidth = obtainStyledAttributes.getFloat(index, this.maxWidth);
            } else if (index == 18) {
                this.endViewId = obtainStyledAttributes.getResourceId(index, this.endViewId);
            } else if (index == 9) {
                this.easingType = obtainStyledAttributes.getInt(index, this.easingType);
            } else if (index == 8) {
                this.flags = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == 4) {
                this.anchorViewId = obtainStyledAttributes.getResourceId(index, 0);
            } else if (index == 10) {
                this.targetViewId = obtainStyledAttributes.getResourceId(index, this.targetViewId);
            } else if (index == 12) {
                this.maxHeight = obtainStyledAttributes.getFloat(index, this.maxHeight);
            } else if (index == 13) {
                this.zoom = obtainStyledAttributes.getFloat(index, this.zoom);
            } else if (index == 14) {
                this.fixedX = obtainStyledAttributes.getFloat(index, this.fixedX);
            } else if (index == 15) {
                this.fixedY = obtainStyledAttributes.getFloat(index, this.fixedY);
            } else if (index == 11) {
                this.mode = obtainStyledAttributes.getInt(index, this.mode);
            } else if (index == 0) {
                this.style = obtainStyledAttributes.getInt(index, this.style);
            }
        }
        // Returns the TypedArray to the system; it must not be read afterwards.
        obtainStyledAttributes.recycle();
    }

    /**
     * Fills rectF with the parent-relative edges of the view named by anchorViewId and returns it.
     * Returns null and leaves rectF untouched when the id is -1 or no such view is found.
     */
    public final RectF getStartBounds(ViewGroup viewGroup, RectF rectF) {
        int i = this.anchorViewId;
        if (i != -1) {
            View findViewById = viewGroup.findViewById(i);
            if (findViewById != null) {
                rectF.set(findViewById.getLeft(), findViewById.getTop(), findViewById.getRight(), findViewById.getBottom());
                return rectF;
            }
        }
        return null;
    }

    /**
     * Same lookup as getStartBounds, but for endViewId.
     */
    public final RectF getEndBounds(ViewGroup viewGroup, RectF rectF) {
        int i = this.endViewId;
        if (i != -1) {
            View findViewById = viewGroup.findViewById(i);
            if (findViewById != null) {
                rectF.set(findViewById.getLeft(), findViewById.getTop(), findViewById.getRight(), findViewById.getBottom());
                return rectF;
            }
        }
        return null;
    }

    public final void applyDirection(boolean z) {
        float[][] fArr = ANCHOR_POINTS;
        float[][] fArr2 = ROTATION_VECTORS;
        // Rows are aliased, not copied. With z true, rotation rows 4 and 5 become (1, 0) and (-1,
        // 0), and anchor rows 5 and 6 become (1, 0.5) and (0, 0.5). With z false they return to
        // their initial values.
        if (z) {
            fArr2[4] = fArr2[3];
            fArr2[5] = fArr2[2];
            fArr[5] = fArr[2];
            fArr[6] = fArr[1];
        } else {
            fArr2[4] = fArr2[2];
            fArr2[5] = fArr2[3];
            fArr[5] = fArr[1];
            fArr[6] = fArr[2];
        }
        float[] fArr3 = fArr[this.anchorIndex];
        float f = fArr3[0];
        float f2 = fArr3[1];
        int i = this.rotationIndex;
        // Re-reads the direction from the possibly swapped table; a fixed rotation (index 6 or
        // more) keeps its NaN parts.
        if (i < 6) {
            float[] fArr4 = fArr2[i];
            this.rotationX = fArr4[0];
            this.rotationY = fArr4[1];
        }
    }

    @Override
    public final String toString() {
        // Prints "x , y", for example "0.0 , -1.0" for rotation index 0, or "rotation" when the
        // direction is NaN.
        if (Float.isNaN(this.rotationX)) {
            return "rotation";
        }
        return this.rotationX + " , " + this.rotationY;
    }
}

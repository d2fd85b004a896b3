/*
 * Declares one method through which an implementer receives a non-null ShapeAppearance.
 */
package com;

import androidx.annotation.NonNull;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(@NonNull ShapeAppearance shapeAppearanceModel);
}

/*
 * Receiver for a layer's drawing properties on top of DensityScope: alpha, color filter, camera
 * distance, rotation on three axes, scale, shadow elevation, translation, transform origin and
 * visibility. The callbacks with default bodies do nothing and getSize returns a fixed constant,
 * so implementers need only supply the setters.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface LayerPropertiesScope extends DensityScope {
    default void onPageSelected(int i) {
    }

    default long getSize() {
        return 9205357640488583168L;
    }

    default void onStateChange(int i) {
    }

    default void onTimestamp(long j) {
    }

    default void onDispose() {
    }

    default void onSizeChanged(long j) {
    }

    default void onBlend(BlendSpec blendSpec) {
    }

    void setAlpha(float f);

    void setColorFilter(@NotNull ColorFilterSpec filter);

    void setCameraDistance(float f);

    void setRotationX(float f);

    void setVisible(boolean z);

    void setRotationY(float f);

    void setRotationZ(float f);

    void setScaleX(float f);

    void setShadowElevation(float f);

    void setTranslationX(float f);

    void setTranslationY(float f);

    void setScaleY(float f);

    void setTransformOrigin(long j);
}

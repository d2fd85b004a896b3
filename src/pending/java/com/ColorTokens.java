/*
 * Holds color-role constants in which several names share one value. onSurface, onSurfaceDisabled,
 * onSurfaceAlt and onSurfaceAltDisabled all resolve to qZ.OnSurface, both variant names resolve to
 * qZ.OnSurfaceVariant, and every alpha field is 0.38.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ColorTokens {
    public static final float alpha;

    @NotNull
    public static final qZ onSurfaceAlt;

    @NotNull
    public static final qZ onSurfaceAltDisabled;

    @NotNull
    public static final qZ onSurfaceVariant;

    @NotNull
    public static final qZ onSurfaceVariantAlt;

    @NotNull
    public static final qZ onSurface = qZ.OnSurface;
    public static final float onSurfaceDisabledAlpha = 0.38f;

    @NotNull
    public static final qZ onSurfaceDisabled = onSurface;

    public static final float disabledAlpha;

    static {
        float level = Cy0.a;
        float f = 0.38f;
        disabledAlpha = f;
        // onSurfaceDisabled has already been assigned by its field initializer here, because
        // static initializers and static blocks run in textual order.
        onSurfaceAlt = onSurfaceDisabled;
        alpha = f;
        onSurfaceAltDisabled = onSurfaceAlt;
        onSurfaceVariant = qZ.OnSurfaceVariant;
        onSurfaceVariantAlt = onSurfaceVariant;
    }
}

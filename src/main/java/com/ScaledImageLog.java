/*
 * Lazily builds a log message with the source width and height of a scaled document image; the
 * text is only formed when invoke is called.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ScaledImageLog implements Function0 {
    public final float sourceWidth;
    public final float sourceHeight;

    public ScaledImageLog(float sourceWidth, float sourceHeight) {
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Scaled document image: source size: " + this.sourceWidth + " x " + this.sourceHeight;
    }
}

/*
 * Position transformer that also accepts a float array matrix through transformMatrix.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface FloatArrayWriter extends PositionTransformer {

    void transformMatrix(@NotNull float[] matrix);
}

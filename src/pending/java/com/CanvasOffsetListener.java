/*
 * Callback that applies a canvas with an x and y offset; applyDefault calls it with both offsets
 * zero.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface CanvasOffsetListener {
  void apply(@NotNull CanvasHolder.Canvas canvas, float offsetX, float offsetY);

  /** Applies with a zero offset. */
  static void applyDefault(CanvasOffsetListener listener, CanvasHolder.Canvas canvas) {
    listener.apply(canvas, 0, 0);
  }
}

/*
 * Drawing surface in the style of a 2D canvas. It offers path and rectangle clipping, and drawing
 * of arcs, ovals, rounded rectangles, points, text and images with a CanvasPaint. It also has
 * save, restore, translate, rotate and matrix transform operations, plus path-like moveTo, close
 * and reset calls.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface DrawingCanvas {
    void clipPath(@NotNull CanvasPath path);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, @NotNull CanvasPaint paint);

    void drawColor(float r, long t, @NotNull CanvasPaint paint);

    void drawImage(@NotNull CanvasPath image, @NotNull CanvasPaint paint);

    void drawOval(float left, float top, float right, float bottom, @NotNull CanvasPaint paint);

    void drawPoints(long p0, long p2, @NotNull CanvasPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, @NotNull CanvasPaint paint);

    void drawText(@NotNull CanvasImage text, @NotNull CanvasPaint paint);

    void drawTextRange(@NotNull CanvasImage text, long start, long end, long top, long left, @NotNull CanvasPaint paint);

    void moveTo(float x, float y);

    void restore();

    void rotate(float degrees);

    void save();

    void transform(@NotNull float[] matrix);

    void translate(float r, float left);

    /**
     * The one-argument default drawRect does not paint anything. It clips to the box's four edges
     * with a fixed clip op of 1, unlike the two-argument overload that takes a paint.
     */
    default void drawRect(@NotNull BoundingBox boundingBox) {
        clipRect(boundingBox.left, boundingBox.top, boundingBox.right, boundingBox.bottom, 1);
    }

    void close();

    void drawRect(@NotNull BoundingBox boundingBox, @NotNull CanvasPaint paint);

    void reset();
}

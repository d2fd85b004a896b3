/*
 * Implements DrawingCanvas by forwarding each call to a wrapped android.graphics.Canvas, with
 * paints converted through toNativePaint and paths accepted only as PathWrapper. Points and sizes
 * arrive packed in longs, x or width in the high 32 bits and y or height in the low 32 bits.
 * drawCircle and drawLine store float bits there, while drawImageRect stores plain ints. The
 * canvas field starts as CanvasHolder.EMPTY_CANVAS and is public and non-final, so every call,
 * save and restore included, acts on whatever canvas it holds at that moment.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CanvasAdapter implements DrawingCanvas {
    /**
     * Reassigning this between save and restore would split that pair across two canvases.
     */
    @NotNull
    public Canvas canvas = CanvasHolder.EMPTY_CANVAS;
    /**
     * Null until the first drawImageRect call, then allocated together with srcRect and reused for
     * every later call.
     */
    public Rect dstRect;
    public Rect srcRect;

    public CanvasAdapter() {
    }

    @Override
    public void clipPath(@NotNull PathSink path) {
        // Any other PathSink is rejected because only PathWrapper carries a native Path in its
        // path field.
        if (path instanceof PathWrapper) {
            this.canvas.clipPath(((PathWrapper) path).path, Region.Op.INTERSECT);
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public void clipRect(float f, float f2, float f3, float f4, int i) {
        Region.Op op = Region.Op.INTERSECT;
        // Mode 0 subtracts the rectangle from the clip; every other value intersects the clip with
        // it.
        if (i == 0) {
            op = Region.Op.DIFFERENCE;
        }
        this.canvas.clipRect(f, f2, f3, f4, op);
    }

    @Override
    public void restore() {
        this.canvas.restore();
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, @NotNull Paint paint) {
        // useCenter is fixed at false, so the arc is drawn without lines to the oval's center.
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.toNativePaint());
    }

    @Override
    public void drawCircle(float f, long j, @NotNull Paint paint) {
        // The center is unpacked from j, high 32 bits holding x's float bits and low 32 bits y's;
        // for example x=1.0f and y=2.0f arrive as 0x3F80000040000000L. The radius is f.
        this.canvas.drawCircle(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), f, paint.toNativePaint());
    }

    @Override
    public void drawPath(@NotNull PathSink path, @NotNull Paint paint) {
        Canvas canvas = this.canvas;
        if (path instanceof PathWrapper) {
            canvas.drawPath(((PathWrapper) path).path, paint.toNativePaint());
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, @NotNull Paint paint) {
        this.canvas.drawRect(left, top, right, bottom, paint.toNativePaint());
    }

    @Override
    public void drawLine(long j, long j2, @NotNull Paint paint) {
        // Both endpoints use the same packing as drawCircle: j is the start point and j2 the end
        // point.
        this.canvas.drawLine(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)), paint.toNativePaint());
    }

    @Override
    public void saveLayer(@NotNull BoundingBox boundingBox, @NotNull Paint paint) {
        this.canvas.saveLayer(boundingBox.left, boundingBox.top, boundingBox.right, boundingBox.bottom, paint.toNativePaint(), 31);
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float f, float f2, @NotNull Paint paint) {
        this.canvas.drawRoundRect(left, top, right, bottom, f, f2, paint.toNativePaint());
    }

    @Override
    public void drawImage(@NotNull ImageBitmapHolder image, @NotNull Paint paint) {
        // Float.intBitsToFloat(0) is 0.0f, so the bitmap's top-left corner lands on the canvas
        // origin.
        this.canvas.drawBitmap(BitmapUtils.toBitmap(image), Float.intBitsToFloat((int) 0), Float.intBitsToFloat((int) 0), paint.toNativePaint());
    }

    @Override
    public void drawImageRect(@NotNull ImageBitmapHolder image, long j, long j2, long j3, long j4, @NotNull Paint paint) {
        // One check creates both rects, so dstRect is non-null whenever srcRect is.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmap = BitmapUtils.toBitmap(image);
        Rect rect = this.srcRect;
        // These longs hold plain ints, not float bits: j is the source offset and j2 its width and
        // height, so right and bottom are offset plus size. For example offset (10, 20) with size
        // (30, 40) gives the rectangle 10, 20, 40, 60.
        int i = (int) (j >> 32);
        rect.left = i;
        int i2 = (int) (j & 4294967295L);
        rect.top = i2;
        rect.right = i + ((int) (j2 >> 32));
        rect.bottom = i2 + ((int) (j2 & 4294967295L));
        Unit unit = Unit.INSTANCE;
        // The destination rectangle follows the same rule, with j3 as offset and j4 as size.
        Rect rect2 = this.dstRect;
        int i3 = (int) (j3 >> 32);
        rect2.left = i3;
        int i4 = (int) (j3 & 4294967295L);
        rect2.top = i4;
        rect2.right = i3 + ((int) (j4 >> 32));
        rect2.bottom = i4 + ((int) (j4 & 4294967295L));
        canvas.drawBitmap(bitmap, rect, rect2, paint.toNativePaint());
    }

    @Override
    public void translate(float x, float y) {
        this.canvas.translate(x, y);
    }

    @Override
    public void save() {
        this.canvas.save();
    }

    @Override
    public void enableZ() {
        CanvasUtils.setZEnabled(this.canvas, true);
    }

    @Override
    public void rotate(float f) {
        this.canvas.rotate(f);
    }

    @Override
    public void disableZ() {
        CanvasUtils.setZEnabled(this.canvas, false);
    }

    @Override
    public void transform(@NotNull float[] fArr) {
        // An identity matrix leaves the canvas unchanged, so both the Matrix allocation and the
        // concat are skipped.
        if (!MatrixChecks.isIdentity(fArr)) {
            Matrix matrix = new Matrix();
            // The float array is copied into an Android Matrix, which is then concatenated onto
            // the canvas's current transform.
            ResourceUtils.toColumnMajor(matrix, fArr);
            this.canvas.concat(matrix);
        }
    }

    @Override
    public void scale(float f, float f2) {
        this.canvas.scale(f, f2);
    }
}

/*
 * A draw callback that writes one text label per stored value, spaced evenly along a horizontal
 * line through the draw area's vertical center. Each value is rounded half-up to two decimals and
 * followed by the suffix. When centered is set, the rounded value is shown as a whole number.
 * Labels are drawn centered with a paint built from the stored text size and color.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLabelDrawer implements Function1 {
    public final float[] positions;
    public final float textSize;
    public final int color;
    public final boolean centered;
    public final String suffix;

    public TextLabelDrawer(float[] positions, float textSize, int color, boolean centered, String suffix) {
        this.positions = positions;
        this.textSize = textSize;
        this.color = color;
        this.centered = centered;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope2 drawScope = (DrawScope2) arg;
        // The start point packs 0 in the high half and the center's low half, giving x 0 at the
        // vertical center; the end point uses the width as x on the same y.
        float originX = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
        long zero = Float.floatToRawIntBits(0.0F);
        long startPoint = Float.floatToRawIntBits(originX) & 0xffffffffL | zero << 32;
        float sizeX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
        long sizeXBits = Float.floatToRawIntBits(sizeX);
        long endPoint = Float.floatToRawIntBits(centerY) & 0xffffffffL | sizeXBits << 32;
        Paint paint = new Paint();
        paint.setTextSize(this.textSize);
        paint.setColor(this.color);
        paint.setTextAlign(Paint.Align.CENTER);
        float[] values = this.positions;
        int index = 0;
        // labels are spread evenly between the start and end points
        for (float f : values) {
            int nextIndex = index + 1;
            // The fraction index/(n-1) puts the first label at the start and the last at the end,
            // e.g. three values land at 0, width/2 and width.
            float pointX = Float.intBitsToFloat((int) (FloatLerp.lerp(startPoint, endPoint, (float) index / (values.length - 1)) >> 32));
            float pointY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
            long point = (long) Float.floatToRawIntBits(pointX) << 32
                    | Float.floatToRawIntBits(pointY) & 0xffffffffL;
            // The native canvas is reached by casting this canvas to AndroidDrawingCanvas, so
            // other canvas types fail with ClassCastException.
            DrawingCanvas drawingCanvas = drawScope.getDrawContext().getCanvas();
            Number number = f;
            RoundingMode mode = RoundingMode.HALF_UP;
            double doubleValue = number.doubleValue();
            double rounded;
            // Finite values round through a BigDecimal built from the decimal string, e.g. 2.345
            // becomes 2.35 with HALF_UP; infinities and NaN become 0.0.
            if (Math.abs(doubleValue) <= Double.MAX_VALUE) {
                rounded = new BigDecimal(String.valueOf(doubleValue)).setScale(2, mode).doubleValue();
            } else {
                rounded = 0.0;
            }
            // When centered is set the rounded value goes through MathUtils.roundToInt and prints
            // as an Integer; otherwise the Double prints, e.g. 2.35 with suffix "%" draws "2.35%".
            Number label = this.centered ? (Number) Integer.valueOf(MathUtils.roundToInt(rounded)) : Double.valueOf(rounded);
            Canvas canvas = EmptyCanvasHolder.EMPTY;
            ((AndroidDrawingCanvas) drawingCanvas).nativeCanvas
                    .drawText(label + this.suffix, Float.intBitsToFloat((int) (point >> 32)),
                    Float.intBitsToFloat((int) (point & 0xffffffffL)), paint);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}

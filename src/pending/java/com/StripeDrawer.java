/*
 * Draws a progress track across the middle of the canvas and marks stops along it. A full-width
 * base is drawn first in the color held by duration. A trackColor segment then covers the progress
 * part, measured from the start or, when reversed, from the end. Each stop gets two marks at its
 * point on the line: one in lineColor, then one in highlightColor if the stop is at or below
 * progress and in dimColor otherwise.
 */
package com;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class StripeDrawer implements Function1 {
    public final long duration;
    public final float progressStart;
    public final StateHolder progressProvider;
    public final float progressRange;
    public final boolean reversed;
    public final long trackColor;
    public final List stops;
    public final long highlightColor;
    public final long dimColor;
    public final long lineColor;

    public StripeDrawer(long j, float f, StateHolder progressState, float f2, boolean z, long j2,
                        List list,
                        long j3, long j4, long j5) {
        duration = j;
        progressStart = f;
        progressProvider = progressState;
        progressRange = f2;
        reversed = z;
        trackColor = j2;
        stops = list;
        highlightColor = j3;
        dimColor = j4;
        lineColor = j5;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 scope = (DrawScope2) obj;
        // sizes and offsets pack x into the high and y into the low 32 bits
        float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
        float half = 2;
        long zeroBits = Float.floatToRawIntBits(0.0f);
        // start is (0, height/2), with the x bits in the high half and the y bits in the low half.
        long start = Float.floatToRawIntBits(height / half) & 4294967295L | zeroBits << 32;
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float centerY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / half;
        long widthBits = Float.floatToRawIntBits(width);
        // end is (width, height/2), so the track spans the full width at mid-height; the stroke
        // width on the next line equals the full height.
        long end = Float.floatToRawIntBits(centerY) & 4294967295L | widthBits << 32;
        float strokeWidth = Float.intBitsToFloat((int) (4294967295L & scope.getSize()));
        DrawScope2.drawOvalWithDefaults(scope, this.duration, start, end, strokeWidth, 1, 480);
        // Progress falls as the provided value rises: with progressStart 100, range 50 and value
        // 75, the result is (100-75)/50 = 0.5; a value of 150 gives -1, which is clamped to 0.
        float progress =
                RangesKt.coerceIn((this.progressStart - ((Number) this.progressProvider.getValue()).floatValue()) / this.progressRange, 0.0f, 1.0f);
        // When reversed, the split is measured from the end, so a progress of 0.25 places it three
        // quarters of the way from start.
        long split = OffsetMath.lerp(start, end, this.reversed ? 1.0f - progress : progress);
        // The filled segment runs from start to split normally and from split to end when
        // reversed, so its length follows progress in both cases.
        DrawScope2.drawOvalWithDefaults(scope, this.trackColor, this.reversed ? split : start,
                this.reversed ? end : split, strokeWidth, 1, 480);
        Iterator it = this.stops.iterator();
        while (it.hasNext()) {
            float stop = ((Number) it.next()).floatValue();
            // The color is chosen from the unflipped stop, so a stop at 0.3 with progress 0.5 is
            // highlighted in either direction; only its position is mirrored.
            long stripeColor = (stop <= progress ? this.highlightColor : this.dimColor);
            if (this.reversed) {
                stop = 1.0f - stop;
            }
            long position = OffsetMath.lerp(start, end, stop);
            // Both marks for a stop are given half of 10 dp as this argument.
            float radius = scope.dpToPx((float)10) / 2.0f;
            DrawScope2.drawLineWithDefaults(scope, this.lineColor, radius, position, null, 0, 120);
            // The second mark also takes a StrokeSpec whose first value is 2 dp.
            DrawScope2.drawLineWithDefaults(scope, stripeColor, scope.dpToPx((float)10) / 2.0f, position, new StrokeSpec(scope.dpToPx(half), 0.0f, 0, 0, 30), 0, 104);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a progress ring around composable content. It turns a packed size into a pixel center,
 * draws a transparent layer, then the content, then a primary-colored layer. After that it draws a
 * dot at the ring's current angle, a line at the canvas center, and last a layer in the secondary
 * color.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressRingDrawer extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Palette $palette;
    public final RingState $ringState;

    public ProgressRingDrawer(RingState ringState, Palette palette) {
        super(1);
        this.$ringState = ringState;
        this.$palette = palette;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        RingState ringState = this.$ringState;
        // The first float's bits sit in the high 32 bits and the second's in the low 32. Shifting
        // right by 32 and masking with 4294967295 recovers each one. For example, bits of 24f high
        // and 48f low give dpToPx(24) and dpToPx(48), which are then packed again as an offset.
        long ringCenter = OffsetPacker.pack(drawScope.dpToPx(Float.intBitsToFloat((int) (RingStateUtils.packedSize(ringState) >> 32))), drawScope.dpToPx(Float.intBitsToFloat((int) (RingStateUtils.packedSize(ringState) & 4294967295L))));
        // Half the stroke width in pixels. It is passed to every ring layer and is also the
        // distance of the angle point from ringCenter.
        float radius = drawScope.dpToPx(RingDimens.STROKE_WIDTH) / 2;
        Palette palette = this.$palette;
        long primaryColor = palette.primaryColor;
        DrawScope2.drawLineWithDefaults(drawScope, ColorUtils.TRANSPARENT, radius, ringCenter, null, 0, 56);
        // Content is drawn after the transparent layer and before the colored ones, so the colored
        // layers appear on top of it.
        drawScope.drawContent();
        DrawScope2.drawLineWithDefaults(drawScope, primaryColor, radius, ringCenter, null, 11, 56);
        float dotWidth = drawScope.dpToPx(RingDimens.DOT_RADIUS);
        // Point on the ring at the current angle, relative to the ring's center
        long anglePoint = OffsetMath.plus(ringCenter, OffsetPacker.pack(((float) Math.cos(((Number) ringState.angle.getValue()).floatValue())) * radius, ((float) Math.sin(((Number) ringState.angle.getValue()).floatValue())) * radius));
        // The angle is read in radians. At 0 the dot lies radius pixels to the right of
        // ringCenter; at pi/2 it lies radius pixels below, because y grows downward on the canvas.
        DrawScope2.drawOvalWithDefaults(drawScope, primaryColor, SizeUtils.center(drawScope.getSize()), anglePoint, dotWidth, 0, 240);
        DrawScope2.drawLineWithDefaults(drawScope, primaryColor, drawScope.dpToPx(RingDimens.DOT_SIZE) / 2, SizeUtils.center(drawScope.getSize()), null, 0, 120);
        DrawScope2.drawLineWithDefaults(drawScope, palette.secondaryColor, radius, ringCenter, null, 4, 56);
        return Unit.INSTANCE;
    }
}

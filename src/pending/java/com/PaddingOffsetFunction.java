/*
 * Draw lambda that clips content drawing to a band derived from a stored size and the start
 * padding, with edges chosen by layout direction. When the stored height is not positive it draws
 * the content unclipped.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingOffsetFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final SizeState sizeState;
    public final Dimensions padding;

    public PaddingOffsetFunction(SizeState sizeState, Dimensions dimensions) {
        super(1);
        this.sizeState = sizeState;
        this.padding = dimensions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContentDrawingScope drawScope = (ContentDrawingScope) obj;
        long j = ((PackedSize) this.sizeState.get()).packedValue;
        float height = PackedSize.getHeight(j);
        float floatValue = 0.0f;
        // A zero or negative stored height skips clipping and draws the content as it is.
        if (height > 0.0f) {
            float inset = drawScope.toPx(ClipDefaults.EDGE_INSET);
            // startOffset is the start padding in pixels less the edge inset, so it goes negative
            // when the padding is smaller than the inset.
            float startOffset = drawScope.toPx(this.padding.startPadding(drawScope.getLayoutDirection())) - inset;
            float f = 2;
            // f2 adds the inset twice to the stored height past startOffset; inset 4, height 20
            // and startOffset 6 give 8 + 26 = 34.
            float f2 = (inset * f) + (height + startOffset);
            float f3;
            switch (drawScope.getLayoutDirection()) {
                case Ltr:
                    // In Ltr the left edge is the draw area height minus f2; in other directions
                    // it is startOffset floored at zero.
                    f3 = PackedSize.getHeight(drawScope.getSize()) - f2;
                    break;
                default:
                    f3 = startOffset < 0.0f ? 0.0f : startOffset;
                    break;
            }
            switch (drawScope.getLayoutDirection()) {
                case Ltr:
                    // In Ltr the right edge becomes the draw area height minus startOffset floored
                    // at zero; other directions keep f2.
                    f2 = PackedSize.getHeight(drawScope.getSize()) - (!(startOffset < 0.0f) ? startOffset : floatValue);
                    break;
                default:
                    break;
            }
            float width = PackedSize.getWidth(j);
            // The top and bottom bounds are centred on zero, half the stored width on each side.
            float f5 = -width / f;
            float f6 = width / f;
            DrawContextRef drawContext = drawScope.getDrawContext();
            long d = drawContext.getSize();
            // The canvas is saved before clipping and CanvasRestorer runs in finally, so it runs
            // even if drawContent throws.
            drawContext.getCanvas().save();
            try {
                drawContext.transform.clipRect(f3, f5, f2, f6, 0);
                drawScope.drawContent();
            } finally {
                CanvasRestorer.restore(drawContext, d);
            }
        } else {
            drawScope.drawContent();
        }
        return Unit.INSTANCE;
    }
}

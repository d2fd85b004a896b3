/*
 * Fills a SheetAnchorsBuilder with bottom-sheet anchor offsets, using peekHeightPx and a sheet
 * height packed in a long. Hidden is always anchored at peekHeightPx. PartiallyExpanded is
 * anchored at half of it when the sheet is taller than that half and skipPartiallyExpanded is
 * false. Expanded is anchored only for a nonzero height.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetStateCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    public final float peekHeightPx;
    public final long sheetHeightState;
    public final ModalBottomSheetState sheetState;

    public SheetStateCallback(float f, long j, ModalBottomSheetState modalBottomSheetState) {
        super(1);
        this.peekHeightPx = f;
        this.sheetHeightState = j;
        this.sheetState = modalBottomSheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        SheetAnchorsBuilder sheetAnchorsBuilder = (SheetAnchorsBuilder) obj;
        SheetValue hidden = SheetValue.Hidden;
        float f = this.peekHeightPx;
        sheetAnchorsBuilder.anchor(hidden, f);
        // The sheet height is packed into the low 32 bits
        int sheetHeight = (int) (this.sheetHeightState & 4294967295L);
        float sheetHeightPx = sheetHeight;
        if (sheetHeightPx > f / 2 && !this.sheetState.skipPartiallyExpanded) {
            sheetAnchorsBuilder.anchor(SheetValue.PartiallyExpanded, f / 2.0f);
        }
        if (sheetHeight != 0) {
            // With peekHeightPx 1000 and a height of 600, Expanded sits at 400; a height of 1200
            // clamps it to 0.
            float max = Math.max(0.0f, f - sheetHeightPx);
            sheetAnchorsBuilder.anchor(SheetValue.Expanded, max);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Leading-margin span that reserves no margin but shifts the canvas sideways when drawing the last
 * line of an ellipsized layout. The shift is the sum of the leading and trailing offsets that
 * EllipsisOffsets computes for that line.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4,
                                        int i5, CharSequence charSequence, int i6, int i7, boolean z,
                                        Layout layout) {
        if (layout != null && paint != null) {
            int lineForOffset = layout.getLineForOffset(i6);
            // Only the final line of the layout is handled; i6 is the start offset of the line
            // being drawn.
            if (lineForOffset == layout.getLineCount() - 1) {
                LayoutConfig config = LayoutConfigs.DEFAULT;
                if (layout.getEllipsisCount(lineForOffset) > 0) {
                    float leading = EllipsisOffsets.leading(layout, lineForOffset, paint);
                    float f = EllipsisOffsets.trailing(layout, lineForOffset, paint) + leading;
                    // A zero sum skips the translate; any other value shifts all later drawing on
                    // this canvas by that amount.
                    if (f == 0.0f) {
                        return;
                    }
                    canvas.translate(f, 0.0f);
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean z) {
        // A zero width leaves the text where it is; only the canvas shift above moves it.
        return 0;
    }
}

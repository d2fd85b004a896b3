/*
 * Hit-tests text layouts using positions packed as longs with x in the high 32 bits and y in the
 * low 32 bits, as packPoint builds them. getOffsetForPosition maps a position into layout-local
 * space, uses findLineIndexAt to accept it only inside a line's box widened by the manager's
 * tolerance, then resolves the character offset; getRangeBounds joins two getLineBoundsAt lookups
 * into one packed range. The remaining predicates classify code points as whitespace or
 * punctuation and detect bidi direction changes at an offset.
 */
package com;

import android.graphics.PointF;

public final class TextLayoutUtils {
    public static final int findLineIndexAt(LineLayout $this$getOffsetForPosition, long position, TextLayoutParams manager) {
        // A null manager gives zero tolerance, so the point must lie within the line's top and
        // bottom and between 0 and width.
        float dragStartBias = manager != null ? manager.getTolerance() : 0.0f;
        int line = $this$getOffsetForPosition.getLineForVerticalPosition(Float.intBitsToFloat((int) (4294967295L & position)));
        // Example: tolerance 2, line top 10, bottom 30: y = 9 is accepted but y = 7 returns -1; x
        // is likewise bounded by -2 and width + 2.
        if (Float.intBitsToFloat((int) (4294967295L & position)) < $this$getOffsetForPosition.getLineTop(line) - dragStartBias || Float.intBitsToFloat((int) (4294967295L & position)) > $this$getOffsetForPosition.getLineBottom(line) + dragStartBias || Float.intBitsToFloat((int) (position >> 32)) < (-dragStartBias) || Float.intBitsToFloat((int) (position >> 32)) > $this$getOffsetForPosition.width + dragStartBias) {
            return -1;
        }
        return line;
    }

    public static final long getLineBoundsAt(TextLayoutResult $this$getLineBoundsAt, BoundingBox position, int offset) {
        TextLayout textLayoutPlural = $this$getLineBoundsAt.getLayout();
        LineLayout lineLayout = textLayoutPlural != null ? textLayoutPlural.result.lineLayout : null;
        TextLayoutInput input = $this$getLineBoundsAt.getInput();
        // A missing layout or input gives OffsetInvalid.INVALID; otherwise the point is shifted by
        // where the input maps the origin before the range lookup.
        return (lineLayout == null || input == null) ? OffsetInvalid.INVALID : lineLayout.getRangeForPosition(position.translate(input.toLocal(0L)), offset, ItemComparator.ItemComparatorDefaults.strictComparator);
    }

    public static final int getOffsetForPosition(TextLayoutResult $this$getOffsetForPosition, long position, TextLayoutParams manager) {
        TextLayout textLayout = $this$getOffsetForPosition.getLayout();
        // -1 means no offset, both when the layout or input is missing and when the position
        // misses every line.
        if (textLayout == null) {
            return -1;
        }
        LineLayout lineLayout = textLayout.result.lineLayout;
        TextLayoutInput input = $this$getOffsetForPosition.getInput();
        if (input == null) {
            return -1;
        }
        long layoutPosition = input.toLocal(position);
        int clampedLine = findLineIndexAt(lineLayout, layoutPosition, manager);
        if (clampedLine != -1) {
            float lineTop = lineLayout.getLineTop(clampedLine);
            float lineBottom = lineLayout.getLineBottom(clampedLine);
            // Resolve the offset at the vertical middle of the hit line.
            return lineLayout.getOffsetForPosition(ActionResult.copy(layoutPosition, (lineTop + lineBottom) / 2.0f, 1));
        }
        return -1;
    }

    public static final long getRangeBounds(TextLayoutResult $this$getRangeBounds, BoundingBox start, BoundingBox end, int lineOffset) {
        long startBounds = getLineBoundsAt($this$getRangeBounds, start, lineOffset);
        // Both ends must be valid; an invalid start returns before the end is looked up.
        if (OffsetInvalid.isInvalid(startBounds)) {
            return OffsetInvalid.INVALID;
        }
        long endBounds = getLineBoundsAt($this$getRangeBounds, end, lineOffset);
        if (OffsetInvalid.isInvalid(endBounds)) {
            return OffsetInvalid.INVALID;
        }
        // The range starts at the start lookup's high half and ends at the end lookup's low half.
        int startStart = (int) (startBounds >> 32);
        int start2 = Math.min(startStart, startStart);
        int endEnd = (int) (4294967295L & endBounds);
        int end2 = Math.max(endEnd, endEnd);
        return TextRangeUtils.pack(start2, end2);
    }

    public static final boolean isBreakingWhitespace(int $this$isBreakingWhitespace) {
        int type;
        // Types 13 and 14 are Character.LINE_SEPARATOR and PARAGRAPH_SEPARATOR; with 10, the
        // newline, they return false.
        return isSpaceChar($this$isBreakingWhitespace) && (type = Character.getType($this$isBreakingWhitespace)) != 14 && type != 13 && $this$isBreakingWhitespace != 10;
    }

    public static final boolean isLineBreak(CursorPosition state, int index) {
        LineLayout lineLayout = state.lineLayout;
        int line = lineLayout.getLineForOffset(index);
        // At a line's start or end it compares the bidi run direction at index with the paragraph
        // direction; inside a line it compares the paragraph directions at index and index - 1.
        boolean flag = (index != state.getLineStart(line) && index != lineLayout.getLineEnd(line, false)) ? state.getParagraphDirection(index) != state.getParagraphDirection(index + (-1)) : state.getBidiRunDirection(index) != state.getParagraphDirection(index);
        return flag;
    }

    public static final boolean isPunctuation(int $this$isPunctuation) {
        int type = Character.getType($this$isPunctuation);
        // Types 20 to 24 are dash, start, end, connector and other punctuation; 29 and 30 are
        // initial and final quote punctuation.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static final boolean isSpaceChar(int $this$isSpaceChar) {
        // 160 is U+00A0, the no-break space, which Character.isWhitespace does not count.
        return Character.isWhitespace($this$isSpaceChar) || $this$isSpaceChar == 160;
    }

    // Packs x into the high 32 bits and y into the low 32 bits.
    public static final long packPoint(PointF pointF) {
        // Masking y keeps its sign bit from filling the high half that holds x.
        return (((long) Float.floatToRawIntBits(pointF.x)) << 32) | (Float.floatToRawIntBits(pointF.y) & 4294967295L);
    }
}

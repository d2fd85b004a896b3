/*
 * Picks the selection offset for a paragraph range on a given line. It clamps the range at index
 * to that line, reading the line from a lazy value. If the target already sits on one end of the
 * clamped range, it selects the opposite end. Otherwise it picks an end based on the selection
 * direction.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class CursorPositionFunction implements Function0 {
    public final SelectionOwner owner;
    public final int index;
    public final int targetIndex;
    public final SelectionState state;
    public final Object valueHolder;

    public CursorPositionFunction(SelectionOwner selectionOwner, int index, int targetIndex, SelectionState selectionState, Lazy lazy) {
        this.owner = selectionOwner;
        this.index = index;
        this.targetIndex = targetIndex;
        this.state = selectionState;
        this.valueHolder = lazy;
    }

    @Override
    public final Object invoke() {
        // The lazy line number is computed on first use only.
        int line = ((Number) ((Lazy) this.valueHolder).getValue()).intValue();
        SelectionState selectionState = this.state;
        boolean reversed = selectionState.reversed;
        boolean crossed = selectionState.crossing() == Crossing.CROSSED;
        SelectionOwner selectionOwner = this.owner;
        ParagraphInfo paragraphInfo = selectionOwner.paragraphInfo;
        int index = this.index;
        long range = paragraphInfo.rangeAt(index);
        ParagraphInfo paragraphInfo2 = selectionOwner.paragraphInfo;
        TextLayout textLayout = paragraphInfo2.layout;
        int constant = LayoutConstants.defaultValue;
        // The range packs the start offset in the high 32 bits and the end offset in the low 32 bits.
        int start = (int) (range >> 32);
        int startLine = textLayout.lineOf(start);
        int lineCount = textLayout.lineCount;
        if (startLine != line) {
            if (line >= lineCount) {
                start = paragraphInfo2.startOfLine(lineCount - 1);
            } else {
                start = paragraphInfo2.startOfLine(line);
            }
        }
        // The low 32 bits give the end offset, clamped to the line's end with the same fallback.
        int end = (int) (range & 0xffffffffL);
        if (textLayout.lineOf(end) != line) {
            if (line >= lineCount) {
                end = textLayout.lineEnd(lineCount - 1, false);
            } else {
                end = textLayout.lineEnd(line, false);
            }
        }
        int target = this.targetIndex;
        // For a clamped range 10 to 18 with target 10, the result is select(18).
        if (start == target) {
            return selectionOwner.select(end);
        }
        if (end == target) {
            return selectionOwner.select(start);
        }
        // When exactly one of reversed and crossed holds, end is chosen only if index > end.
        // Otherwise end is chosen when index >= start, so index 12 with start 10 picks end.
        return selectionOwner.select((reversed ^ crossed ? index > end : index >= start) ? end : start);
    }
}

/*
 * Moves text navigation a page at a time, where a page is the height of the semantics node's
 * bounds. From an offset, each method finds the line, shifts its top by the node height, maps that
 * position back to a line, and turns that line into a range end or start through resolveLineIndex.
 * Both methods need text, semanticsNode and textLayout to be set, and return null when there is no
 * text, no room to move, or the bounds lookup fails.
 */
package com;

import androidx.compose.ui.semantics.SemanticsNode;

import org.jetbrains.annotations.NotNull;

public final class TextOffsetMapper extends TextSegmentIterator {

    public static TextOffsetMapper instance;

    public SemanticsNode semanticsNode;
    public CursorPosition textLayout;

    @NotNull
    public static final LayoutDirection2 rtlDirection = LayoutDirection2.Rtl;

    @NotNull
    public static final LayoutDirection2 ltrDirection = LayoutDirection2.Ltr;

    @Override
    public final int[] getNextWordRange(int i) {
        if (this.text.length() <= 0) {
            return null;
        }
        if (i >= this.text.length()) {
            return null;
        }
        int nodeHeight;
        try {
            NodeBounds bounds = this.semanticsNode.g();
            nodeHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException unused) {
            return null;
        }
        // A negative offset is clamped to the start of the text.
        int line = this.textLayout.paragraphs.getLineForOffset(Math.max(i, 0));
        // Move one node height down from the top of the current line.
        float lineTop = this.textLayout.paragraphs.getLineTop(line) + nodeHeight;
        CursorPosition cursorPosition = this.textLayout;
        float lastLineTop = cursorPosition.paragraphs.getLineTop(cursorPosition.paragraphs.lineCount - 1);
        // Example: a line top of 100 and a node height of 300 give 400. If 400 is above the last
        // line's top, the target is the line at 400. Otherwise it is lineCount, so the page runs
        // to the last line.
        int targetLine = lineTop < lastLineTop
            ? this.textLayout.paragraphs.getLineForVerticalPosition(lineTop)
            : this.textLayout.paragraphs.lineCount;
        // The target line minus one is the last line fully inside the page, and the offset it
        // resolves to, plus one, is the end of the range.
        int resolveLineIndex = this.resolveLineIndex(targetLine - 1, ltrDirection);
        return getRange(Math.max(i, 0), resolveLineIndex + 1);
    }

    @Override
    public final int[] getPreviousWordRange(int i) {
        if (this.text.length() <= 0) {
            return null;
        }
        if (i <= 0) {
            return null;
        }
        int nodeHeight;
        try {
            NodeBounds bounds = this.semanticsNode.g();
            nodeHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException unused) {
            return null;
        }
        // Offsets past the end are clamped to the text length.
        int min = Math.min(i, this.text.length());
        int line = this.textLayout.paragraphs.getLineForOffset(min);
        // Move one node height up from the top of the current line.
        float lineTop = this.textLayout.paragraphs.getLineTop(line) - nodeHeight;
        // A shifted top at or above zero means the page reaches the first line.
        int targetLine = lineTop > 0.0f
            ? this.textLayout.paragraphs.getLineForVerticalPosition(lineTop)
            : 0;
        // At the end of the text, the target moves one line down when it is above the current
        // line.
        if (min == this.text.length() && targetLine < line) {
            targetLine++;
        }
        int resolveLineIndex =
            this.resolveLineIndex(targetLine, rtlDirection);
        return getRange(resolveLineIndex, min);
    }

    // Line start when the paragraph direction differs, otherwise the last offset of the line.
    public final int resolveLineIndex(int i, LayoutDirection2 layoutDirection2) {
        int offset;
        if (layoutDirection2
            != this.textLayout.getParagraphDirection(
            this.textLayout.getLineStart(i))) {
            offset = this.textLayout.getLineStart(i);
        } else {
            offset = CursorPosition.getLineEnd(this.textLayout, i) - 1;
        }
        return offset;
    }
}

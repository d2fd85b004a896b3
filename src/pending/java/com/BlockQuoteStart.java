/*
 * Detects a '>' block-quote marker at the scanner's index and works out the column where the
 * quoted content begins. matchStart reports that column in a BlockStart, while Factory.parse opens
 * a new BlockQuote wrapping a fresh BlockQuoteStart and stores the same column as its content
 * indent. Both paths share the marker test and the column rule.
 */
package com;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlockQuoteStart extends ReferralRecord {
    /**
     * Handed out unchanged by getBlockNode as this block's node.
     */
    public final BlockParser parser;

    public BlockQuoteStart() {
        parser = new BlockParser();
    }

    public static boolean isBlockQuoteMarker(@NotNull LineScanner scanner, int index) {
        CharSequence line = scanner.line;
        // An indent of 4 or more fails the test, as does an index at or past the line end, so
        // charAt is only reached for an index inside the line.
        boolean isMarker = scanner.indent < 4 && index < line.length() && line.charAt(index) == '>';
        return isMarker;
    }

    @Override
    @NotNull
    public BlockNode getBlockNode() {
        return parser;
    }

    @Nullable
    @Override
    public BlockStart matchStart(@NotNull LineScanner scanner) {
        BlockStart result;
        int index = scanner.index;
        if (isBlockQuoteMarker(scanner, index)) {
            // The column just past the marker; one following space or tab is also consumed. E.g.
            // start 0, indent 2, line "  > x": 0 + 2 + 1 = 3, and the space at index 3 raises it
            // to 4.
            int contentColumn = scanner.start + scanner.indent + 1;
            CharSequence line = scanner.line;
            if (index + 1 < line.length()) {
                char next = line.charAt(index + 1);
                if (next == '\t' || next == ' ') {
                    contentColumn++;
                }
            }
            result = new BlockStart(-1, contentColumn, false);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Builds a BlockQuote only when the marker test passes, with the content column computed as in
     * matchStart; otherwise returns null.
     */
    public static final class Factory extends RevokeInfo {
        @Override
        @Nullable
        public BlockQuote parse(
                @NotNull LineScanner scanner,
                LineScanner.Builder state
        ) {
            BlockQuote result;
            int index = scanner.index;
            if (BlockQuoteStart.isBlockQuoteMarker(scanner, index)) {
                int contentColumn = scanner.start + scanner.indent + 1;
                CharSequence line = scanner.line;
                if (index + 1 < line.length()) {
                    char next = line.charAt(index + 1);
                    if (next == '\t' || next == ' ') {
                        contentColumn++;
                    }
                }
                result = new BlockQuote(new Block[]{new BlockQuoteStart()});
                result.contentIndent = contentColumn;
            } else {
                result = null;
            }
            return result;
        }
    }
}

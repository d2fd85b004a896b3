/*
 * Recognizes a line made of one marker repeated at least three times, where the marker is an
 * asterisk, dash or underscore and spaces or tabs may appear between repeats. It opens a
 * ThematicBreakNode block for that line, and the starter consumes the whole line. matchBlock
 * returns null for every later line.
 */
package com;

public final class ThematicBreakParser extends BaseBlockParser {
    public final ThematicBreakNode block = new ThematicBreakNode();

    public static final class ThematicBreakStarter extends BaseBlockStarter {
        @Override
        public final BlockStart tryStart(LineState state, LineState.MatchedParser matchedParser) {
            // An indent of 4 or more never starts a break.
            if (state.indent >= 4) {
                return null;
            }
            int i = state.nextNonSpace;
            CharSequence charSequence = state.line;
            int length = charSequence.length();
            int stars = 0;
            int dashes = 0;
            int underscores = 0;
            while (i < length) {
                char charAt = charSequence.charAt(i);
                if (charAt != '\t' && charAt != ' ') {
                    if (charAt == '*') {
                        stars++;
                    } else if (charAt == '-') {
                        dashes++;
                    } else if (charAt != '_') {
                        return null;
                    } else {
                        underscores++;
                    }
                }
                i++;
            }
            // Accepts only when one marker kind counts 3 or more and the other two count 0. So "-
            // - -" and "***" start a break, while "--" and "**-" return null. Any other visible
            // character has already returned null above.
            if ((dashes < 3 || underscores != 0 || stars != 0) && ((underscores < 3 || dashes != 0 || stars != 0) && (stars < 3 || dashes != 0 || underscores != 0))) {
                return null;
            }
            BlockParserHandle[] parsers = new BlockParserHandle[1];
            parsers[0] = new ThematicBreakParser();
            BlockStart start = new BlockStart(parsers);
            start.newIndex = charSequence.length();
            return start;
        }
    }

    @Override
    public final BlockNode getBlockState() {
        return this.block;
    }

    @Override
    public final BlockContinuation matchBlock(LineState state) {
        return null;
    }
}

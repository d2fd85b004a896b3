/*
 * Block parser for headings. The nested factory recognizes ATX lines (one to six '#') and setext
 * underlines ('=' or '-'). Each HeadingBlock holds one HeadingNode with its level, plus the raw
 * text that is later given to the inline parser. An ATX heading is complete on its own line, while
 * a setext underline turns the active paragraph's text into a heading that takes the paragraph's
 * place. In both cases the whole line is consumed.
 */
package com;

public final class HeadingBlock extends ReferralRecord {

    /**
     * The node returned by getBlock. Its level is set in the constructor, and its children are
     * filled in by parseInlines.
     */
    public final HeadingNode state = new HeadingNode();

    /**
     * Raw heading text as the factory cut it; inline markup in it is not parsed until parseInlines
     * runs.
     */
    public final String info;

    public HeadingBlock(int level, String contents) {
        state.level = level;
        this.info = contents;
    }

    @Override
    public final BlockNode getBlock() {
        return state;
    }

    @Override
    public final void parseInlines(InlineContentParser flagsProvider) {
        // Parse the heading text as inline content of the heading node
        flagsProvider.parse(info, state);
    }

    @Override
    public final ContinueResult continueBlock(LineState blockPropertiesParser) {
        // A heading never continues onto the next line
        return null;
    }

    public static final class HeadingBlockFactory extends RevokeInfo {

        @Override
        public final BlockStartResult startBlock(LineState parserState, LineState.MatchedParser matchedBlockParser) {
            HeadingBlock atxHeading = null;
            // Lines indented four or more columns skip both checks, and the method returns null.
            int nonSpace = parserState.indent;
            if (nonSpace < 4) {
                CharSequence line = parserState.line;
                int index = parserState.nextNonSpace;
                // Counts the run of '#' starting at the first non-space character. For example,
                // "### Title" gives level 3, and a run of seven '#' is rejected as an ATX heading.
                int level = DecimalParser.skip('#', index, line.length(), line) - index;
                if (level != 0 && level <= 6) {
                    int start = index + level;
                    // A line made only of hashes, such as "##", becomes an empty heading of that
                    // level.
                    if (start >= line.length()) {
                        atxHeading = new HeadingBlock(level, "");
                    } else {
                        char first = line.charAt(start);
                        // The hashes must be followed by a space or a tab, so "#Title" is not an
                        // ATX heading.
                        if (first == ' ' || first == '\t') {
                            // Walks back over trailing spaces and tabs; end2 ends at the last
                            // visible character.
                            int end2 = line.length() - 1;
                            while (end2 >= start) {
                                char end2Ch = line.charAt(end2);
                                if (end2Ch != '\t' && end2Ch != ' ') {
                                    break;
                                }
                                end2--;
                            }
                            int lastNonHash = end2;
                            // Then drops a closing run of '#'. For example, in "## Title ##" the
                            // closing "##" and the space before it are cut, leaving text that ends
                            // with "Title".
                            while (lastNonHash >= start && line.charAt(lastNonHash) == '#') {
                                lastNonHash--;
                            }
                            int lastNonSpace = lastNonHash;
                            while (lastNonSpace >= start) {
                                char c = line.charAt(lastNonSpace);
                                if (c != '\t' && c != ' ') {
                                    break;
                                }
                                lastNonSpace--;
                            }
                            // Equal indexes mean no space or tab came before the closing hashes,
                            // so those hashes stay in the text. For example, "# foo#" keeps foo#
                            // as content.
                            if (lastNonSpace != lastNonHash) {
                                atxHeading = new HeadingBlock(level, line.subSequence(start, lastNonSpace + 1).toString());
                            } else {
                                // We found just a trailing `#` and no space before, so it is not a valid end.
                                atxHeading = new HeadingBlock(level, line.subSequence(start, end2 + 1).toString());
                            }
                        }
                    }
                }
                if (atxHeading != null) {
                    BlockStartResult result = new BlockStartResult(new BlockParserBase[]{atxHeading});
                    // Setting newIndex to the line's length marks the whole line as consumed.
                    result.newIndex = line.length();
                    return result;
                }

                char setextHeadingLine = line.charAt(index);
                level = 0;
                if (setextHeadingLine == '=') {
                    // An '=' underline must consist only of '=' characters followed by optional
                    // spaces or tabs to the end of the line. For example, "=== " qualifies but "==
                    // =" does not.
                    int i = DecimalParser.skipSpaceTab(line, DecimalParser.skip('=', index + 1, line.length(), line), line.length());
                    if (i >= line.length()) {
                        // A line of '=' turns the paragraph into a level 1 heading
                        level = 1;
                    }
                }
                // A '=' line that is no level 1 underline is still checked as a '-' underline
                if (level == 0 && (setextHeadingLine == '-' || setextHeadingLine == '=')) {
                    // For example, "---" or "-- " gives level 2, while "- -" stops at the inner
                    // space and does not.
                    int i = DecimalParser.skipSpaceTab(line, DecimalParser.skip('-', index + 1, line.length(), line), line.length());
                    if (i >= line.length()) {
                        // A line of '-' turns the paragraph into a level 2 heading
                        level = 2;
                    }
                }

                if (level > 0) {
                    StringBuilder stringBuilder = null;
                    BlockParserBase ab = matchedBlockParser.blockParser;
                    // Only a matched LinkReferenceParser with non-empty text can become a setext
                    // heading; otherwise the line falls through to return null.
                    if (ab instanceof LinkReferenceParser) {
                        LinkReferenceParser paragraphParser = (LinkReferenceParser) ab;
                        stringBuilder = paragraphParser.content.text;
                        if (stringBuilder.length() == 0) {
                            stringBuilder = null;
                        }
                    }

                    if (stringBuilder != null) {
                        // The paragraph's text becomes the heading content and replaces the paragraph
                        String singleLineOfLastParagraph = stringBuilder.toString();
                        BlockStartResult result = new BlockStartResult(new BlockParserBase[]{new HeadingBlock(level, singleLineOfLastParagraph)});
                        result.newIndex = line.length();
                        result.replaceActive = true;
                        return result;
                    }
                }
            }
            // Null means this line does not start a heading.
            return null;
        }
    }
}

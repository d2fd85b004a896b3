package com;

import java.util.Locale;
import java.util.regex.Pattern;

public final class LinkReferenceParser extends ReferralRecord {

    public final ChildAcceptingNode node = new ChildAcceptingNode();
    public final ReferenceDefinitionParser state = new ReferenceDefinitionParser();

    @Override
    public final BlockNode getBlock() {
        return node;
    }

    @Override
    public final void addLine(CharSequence line) {
        ReferenceDefinitionParser state = this.state;
        StringBuilder paragraphLines = state.paragraph;
        if (paragraphLines.length() != 0) {
            paragraphLines.append('\n');
        }
        paragraphLines.append(line);
        parsingLoop:
        for (int index = 0; index < line.length(); ) {
            int newIndex = index;
            switch (state.currentState) {
                case START_DEFINITION:
                    newIndex = DecimalParser.skipWhitespace(line, index, line.length());
                    if (newIndex < line.length() && line.charAt(newIndex) == '[') {
                        state.currentState = ReferenceDefinitionParser.State.LABEL;
                        state.label = new StringBuilder();
                        newIndex++;
                        if (newIndex >= line.length()) {
                            state.label.append('\n');
                        }
                    } else {
                        newIndex = -1;
                    }
                    break;
                case LABEL:
                    newIndex = DecimalFormatter.findBracketEnd(index, line);
                    if (newIndex != -1) {
                        state.label.append(line, index, newIndex);
                        if (newIndex >= line.length()) {
                            state.label.append('\n');
                        } else if (line.charAt(newIndex) == ']') {
                            int afterBracket = newIndex + 1;
                            if (afterBracket < line.length() && line.charAt(afterBracket) == ':'
                                    && state.label.length() <= 999) {
                                String label = state.label.toString();
                                Pattern escapePattern = TextEscaping.escapePattern;
                                String lowered = label.trim().toLowerCase(Locale.ROOT);
                                String normalizedLabel = TextEscaping.whitespacePattern.matcher(lowered).replaceAll(" ");
                                if (!normalizedLabel.isEmpty()) {
                                    state.normalizedLabel = normalizedLabel;
                                    state.currentState = ReferenceDefinitionParser.State.DESTINATION;
                                    newIndex += 2;
                                    newIndex = DecimalParser.skipWhitespace(line, newIndex, line.length());
                                } else {
                                    newIndex = -1;
                                }
                            } else {
                                newIndex = -1;
                            }
                        } else {
                            newIndex = -1;
                        }
                    }
                    break;
                case DESTINATION:
                    int startIndex = DecimalParser.skipWhitespace(line, index, line.length());
                    int destinationEnd = DecimalFormatter.findLinkDestinationEnd(startIndex, line);
                    if (destinationEnd == -1) {
                        newIndex = -1;
                    } else {
                        String dest;
                        if (line.charAt(startIndex) == '<') {
                            dest = line.subSequence(startIndex + 1, destinationEnd - 1).toString();
                        } else {
                            dest = line.subSequence(startIndex, destinationEnd).toString();
                        }
                        state.destination = dest;
                        newIndex = DecimalParser.skipWhitespace(line, destinationEnd, line.length());
                        if (newIndex >= line.length()) {
                            state.referenceValid = true;
                            paragraphLines.setLength(0);
                            state.currentState = ReferenceDefinitionParser.State.START_TITLE;
                        } else if (newIndex == destinationEnd) {
                            newIndex = -1;
                        } else {
                            state.currentState = ReferenceDefinitionParser.State.START_TITLE;
                        }
                    }
                    break;
                case START_TITLE:
                    newIndex = DecimalParser.skipWhitespace(line, index, line.length());
                    if (newIndex >= line.length()) {
                        state.currentState = ReferenceDefinitionParser.State.START_DEFINITION;
                    } else {
                        state.titleDelimiter = '\u0000';
                        char delimiter = line.charAt(newIndex);
                        if (delimiter == '"' || delimiter == '\'') {
                            state.titleDelimiter = delimiter;
                        } else if (delimiter == '(') {
                            state.titleDelimiter = ')';
                        }
                        if (state.titleDelimiter != '\u0000') {
                            state.currentState = ReferenceDefinitionParser.State.TITLE;
                            state.title = new StringBuilder();
                            newIndex++;
                            if (newIndex == line.length()) {
                                state.title.append('\n');
                            }
                        } else {
                            state.finishReference();
                            state.currentState = ReferenceDefinitionParser.State.START_DEFINITION;
                        }
                    }
                    break;
                case TITLE:
                    newIndex = DecimalFormatter.findCharIndex(line, index, state.titleDelimiter);
                    if (newIndex != -1) {
                        state.title.append(line.subSequence(index, newIndex));
                        if (newIndex < line.length()) {
                            newIndex++;
                            newIndex = DecimalParser.skipWhitespace(line, newIndex, line.length());
                            if (newIndex != line.length()) {
                                newIndex = -1;
                            } else {
                                state.referenceValid = true;
                                state.finishReference();
                                paragraphLines.setLength(0);
                                state.currentState = ReferenceDefinitionParser.State.START_DEFINITION;
                            }
                        } else {
                            state.title.append('\n');
                        }
                    }
                    break;
                case PARAGRAPH:
                    return;
            }
            if (newIndex == -1) {
                state.currentState = ReferenceDefinitionParser.State.PARAGRAPH;
                break parsingLoop;
            } else {
                index = newIndex;
            }
        }
    }

    @Override
    public final void closeBlock() {
        if (state.paragraph.length() == 0) {
            node.unlink();
        }
    }

    @Override
    public final void parseInlines(InlineContentParser builder) {
        StringBuilder paragraphLines = state.paragraph;
        if (paragraphLines.length() > 0) {
            builder.parse(paragraphLines.toString(), node);
        }
    }

    @Override
    public final BlockContinuation tryContinue(ParserState state) {
        if (!state.blank) {
            return BlockContinuation.atIndex(state.index);
        }
        return null;
    }
}

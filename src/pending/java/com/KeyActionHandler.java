/*
 * Turns a key command into an action on a text line. invoke gets the TextLine, maps the command's
 * ordinal through the switch map to a case number, and then either moves or extends the caret and
 * selection on the line, hands off to the editor's selection manager, sends edit command lists to
 * editor.apply, or steps the editor's undo and redo stacks. The editor supplies the single-line
 * flag, IME action and undo manager; editorState is only written to, through its consumed field.
 */
package com;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyActionHandler implements Function1 {
    /**
     * Its ordinal, passed through the switch map, selects the case below.
     */
    public final KeyCommand action;
    /**
     * Supplies the selection manager, singleLine, imeAction, state, undoManager, apply and
     * onValueChange used by the cases.
     */
    public final TextKeyInput editor;
    /**
     * Only its consumed field is written, in cases 26 and 27.
     */
    public final DefaultEventsOptions editorState;

    public KeyActionHandler(KeyCommand action, TextKeyInput editor, DefaultEventsOptions editorState) {
        this.action = action;
        this.editor = editor;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke(Object obj) {
        TextLine textLine = (TextLine) obj;
        // The switch runs on the map's value, not on the ordinal itself, so case numbers are the
        // map's numbering; a value with no case here falls to default and throws.
        int command = TextKeyInput.WhenMappings.$SwitchMap$com$KeyCommand[this.action.ordinal()];
        TextKeyInput editor = this.editor;
        DefaultEventsOptions defaultEventsOptions = this.editorState;
        switch (command) {
            // Cases 1 to 3 delegate fully to the selection manager; copy is called with false.
            case 1:
                editor.selectionManager.copy(false);
                return Unit.INSTANCE;
            case 2:
                editor.selectionManager.paste();
                return Unit.INSTANCE;
            case 3:
                editor.selectionManager.cut();
                return Unit.INSTANCE;
            case 4:
                // With empty text nothing moves. A collapsed selection steps one position left;
                // otherwise the selection collapses to its min end in LTR text and its max end
                // otherwise, so an LTR selection 3..8 becomes 3..3.
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (TextRange.isCollapsed(textLine.selection)) {
                        textLine.moveCursorLeft();
                        return Unit.INSTANCE;
                    }
                    if (textLine.isLtr()) {
                        int min = TextRange.getMin(textLine.selection);
                        textLine.setSelection(min, min);
                    } else {
                        int max = TextRange.getMax(textLine.selection);
                        textLine.setSelection(max, max);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // Mirror of case 4: a collapsed selection steps right; otherwise LTR collapses to
                // the max end (3..8 becomes 8..8) and RTL to the min end.
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (TextRange.isCollapsed(textLine.selection)) {
                        textLine.moveCursorRight();
                        return Unit.INSTANCE;
                    }
                    if (textLine.isLtr()) {
                        int max = TextRange.getMax(textLine.selection);
                        textLine.setSelection(max, max);
                    } else {
                        int min = TextRange.getMin(textLine.selection);
                        textLine.setSelection(min, min);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // Word step with direction swapped for RTL: LTR moves to previousWordOffset, RTL
                // to nextWordOffset. A null offset leaves the selection as is; the inner cachedX
                // reset and length check repeat the outer ones.
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (textLine.isLtr()) {
                        textLine.selectionState.cachedX = null;
                        if (textLine.content.text.length() > 0) {
                            Number previous = textLine.previousWordOffset();
                            if (previous != null) {
                                int offset = previous.intValue();
                                textLine.setSelection(offset, offset);
                            }
                        }
                    } else {
                        textLine.selectionState.cachedX = null;
                        if (textLine.content.text.length() > 0) {
                            Number next = textLine.nextWordOffset();
                            if (next != null) {
                                int offset = next.intValue();
                                textLine.setSelection(offset, offset);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 7:
                // Reverse of case 6: LTR goes to nextWordOffset, RTL to previousWordOffset, null
                // offset means no move.
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (textLine.isLtr()) {
                        textLine.selectionState.cachedX = null;
                        if (textLine.content.text.length() > 0) {
                            Number next = textLine.nextWordOffset();
                            if (next != null) {
                                int offset = next.intValue();
                                textLine.setSelection(offset, offset);
                            }
                        }
                    } else {
                        textLine.selectionState.cachedX = null;
                        if (textLine.content.text.length() > 0) {
                            Number previous = textLine.previousWordOffset();
                            if (previous != null) {
                                int offset = previous.intValue();
                                textLine.setSelection(offset, offset);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                // Paragraph moves and cases 14 and 15 delegate to the line without a text-length
                // check here.
                textLine.moveToPreviousParagraph();
                return Unit.INSTANCE;
            case 9:
                textLine.moveToNextParagraph();
                return Unit.INSTANCE;
            case 10: {
                // Vertical line moves need both non-empty text and a measurer; computeLineOffset
                // with -1 here or 1 in case 11 gives the target, and either missing leaves the
                // caret. Unlike the horizontal cases, cachedX is not cleared.
                if (textLine.content.text.length() > 0) {
                    TextParagraphMeasurer textParagraphMeasurer = textLine.measurer;
                    if (textParagraphMeasurer != null) {
                        int offset = textLine.computeLineOffset(textParagraphMeasurer, -1);
                        textLine.setSelection(offset, offset);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                if (textLine.content.text.length() > 0) {
                    TextParagraphMeasurer textParagraphMeasurer = textLine.measurer;
                    if (textParagraphMeasurer != null) {
                        int offset = textLine.computeLineOffset(textParagraphMeasurer, 1);
                        textLine.setSelection(offset, offset);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                if (textLine.content.text.length() > 0) {
                    // Same pattern with the parent MathNode and computeCaretOffset; with no
                    // parent, or in case 13 the same, nothing moves.
                    MathNode mathNode = textLine.parent;
                    if (mathNode != null) {
                        int offset = textLine.computeCaretOffset(mathNode, -1);
                        textLine.setSelection(offset, offset);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                if (textLine.content.text.length() > 0) {
                    MathNode mathNode = textLine.parent;
                    if (mathNode != null) {
                        int offset = textLine.computeCaretOffset(mathNode, 1);
                        textLine.setSelection(offset, offset);
                    }
                }
                return Unit.INSTANCE;
            }
            case 14:
                textLine.moveToLineStart();
                return Unit.INSTANCE;
            case 15:
                textLine.moveToLineEnd();
                return Unit.INSTANCE;
            case 16:
                // Cases 16 and 17 pick line start or end by direction: in LTR case 16 goes to the
                // start and case 17 to the end, in RTL the reverse.
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (textLine.isLtr()) {
                        textLine.moveToLineStart();
                        return Unit.INSTANCE;
                    }
                    textLine.moveToLineEnd();
                }
                return Unit.INSTANCE;
            case 17:
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (textLine.isLtr()) {
                        textLine.moveToLineEnd();
                        return Unit.INSTANCE;
                    }
                    textLine.moveToLineStart();
                }
                return Unit.INSTANCE;
            case 18:
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    // Collapses the caret at 0; case 19 collapses it at the text length, 12..12
                    // for 12 characters. Empty text keeps the current selection.
                    textLine.setSelection(0, 0);
                }
                return Unit.INSTANCE;
            case 19: {
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    DateBound dateBound = textLine.content;
                    textLine.setSelection(dateBound.text.length(), dateBound.text.length());
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // Cases 20 to 25 share one shape: deleteIfSelectedOr gets a function object each
                // case builds with its own type and argument, and returns edit commands or null.
                // Only a non-null list reaches editor.apply; null leaves the text untouched.
                List<EditCommand> commands = textLine.deleteIfSelectedOr(new SwitchFunction12(7));
                if (commands != null) {
                    editor.apply(commands);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 21: {
                List<EditCommand> commands = textLine.deleteIfSelectedOr(new SelectorFunction(4));
                if (commands != null) {
                    editor.apply(commands);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                List<EditCommand> commands = textLine.deleteIfSelectedOr(new IndexFunction(2));
                if (commands != null) {
                    editor.apply(commands);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 23: {
                List<EditCommand> commands = textLine.deleteIfSelectedOr(new CaseFunction(2));
                if (commands != null) {
                    editor.apply(commands);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 24: {
                List<EditCommand> commands = textLine.deleteIfSelectedOr(new VariantFunction(5));
                if (commands != null) {
                    editor.apply(commands);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 25: {
                List<EditCommand> commands = textLine.deleteIfSelectedOr(new MappingFunction(4));
                if (commands != null) {
                    editor.apply(commands);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // Multi-line editors get a newline committed. In single-line mode the editor's
                // imeAction runs through the keyboard actions of the controller in the state's
                // holder, and the boolean it returns becomes editorState.consumed.
                if (!editor.singleLine) {
                    editor.apply(Collections.singletonList(new CommitTextCommand("\n", 1)));
                } else {
                    ImeActionHolder holder = editor.state.imeActionHolder;
                    int imeAction = editor.imeAction;
                    defaultEventsOptions.consumed = ((ImeActionController) holder.value).keyboardActions.runAction(imeAction);
                }
                return Unit.INSTANCE;
            }
            case 27:
                // Multi-line editors get a tab committed; in single-line mode nothing is inserted
                // and consumed is set to false.
                if (!editor.singleLine) {
                    editor.apply(Collections.singletonList(new CommitTextCommand("\t", 1)));
                } else {
                    defaultEventsOptions.consumed = false;
                }
                return Unit.INSTANCE;
            case 28: {
                textLine.selectionState.cachedX = null;
                // Selects the whole text: with 10 characters the selection becomes 0..10. Empty
                // text keeps its selection.
                if (textLine.content.text.length() > 0) {
                    DateBound dateBound = textLine.content;
                    textLine.setSelection(0, dateBound.text.length());
                }
                return Unit.INSTANCE;
            }
            case 29:
                // Cases 29 onward repeat the moves above and then call extendSelection. Cases 29
                // and 30 move with no empty-text check.
                textLine.moveCursorLeft();
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 30:
                textLine.moveCursorRight();
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 31:
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (textLine.isLtr()) {
                        textLine.selectionState.cachedX = null;
                        if (textLine.content.text.length() > 0) {
                            Number previous = textLine.previousWordOffset();
                            if (previous != null) {
                                int offset = previous.intValue();
                                textLine.setSelection(offset, offset);
                            }
                        }
                    } else {
                        textLine.selectionState.cachedX = null;
                        if (textLine.content.text.length() > 0) {
                            Number next = textLine.nextWordOffset();
                            if (next != null) {
                                int offset = next.intValue();
                                textLine.setSelection(offset, offset);
                            }
                        }
                    }
                }
                // extendSelection runs even when the text is empty and no move took place; case 32
                // has the same tail.
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 32:
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (textLine.isLtr()) {
                        textLine.selectionState.cachedX = null;
                        if (textLine.content.text.length() > 0) {
                            Number next = textLine.nextWordOffset();
                            if (next != null) {
                                int offset = next.intValue();
                                textLine.setSelection(offset, offset);
                            }
                        }
                    } else {
                        textLine.selectionState.cachedX = null;
                        if (textLine.content.text.length() > 0) {
                            Number previous = textLine.previousWordOffset();
                            if (previous != null) {
                                int offset = previous.intValue();
                                textLine.setSelection(offset, offset);
                            }
                        }
                    }
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 33:
                textLine.moveToPreviousParagraph();
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 34:
                textLine.moveToNextParagraph();
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 35:
                textLine.moveToLineStart();
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 36:
                textLine.moveToLineEnd();
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 37:
                textLine.selectionState.cachedX = null;
                // Same direction rule as cases 16 and 17 (case 38 as 17), followed by
                // extendSelection on every path.
                if (textLine.content.text.length() > 0) {
                    if (textLine.isLtr()) {
                        textLine.moveToLineStart();
                    } else {
                        textLine.moveToLineEnd();
                    }
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 38:
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    if (textLine.isLtr()) {
                        textLine.moveToLineEnd();
                    } else {
                        textLine.moveToLineStart();
                    }
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 39: {
                // Selecting variants of the line moves, and in cases 41 and 42 of the caret moves:
                // extendSelection runs whether or not a measurer or parent was present and whether
                // the text is empty.
                if (textLine.content.text.length() > 0) {
                    TextParagraphMeasurer textParagraphMeasurer = textLine.measurer;
                    if (textParagraphMeasurer != null) {
                        int offset = textLine.computeLineOffset(textParagraphMeasurer, -1);
                        textLine.setSelection(offset, offset);
                    }
                    textLine.extendSelection();
                    return Unit.INSTANCE;
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            }
            case 40: {
                if (textLine.content.text.length() > 0) {
                    TextParagraphMeasurer textParagraphMeasurer = textLine.measurer;
                    if (textParagraphMeasurer != null) {
                        int offset = textLine.computeLineOffset(textParagraphMeasurer, 1);
                        textLine.setSelection(offset, offset);
                    }
                    textLine.extendSelection();
                    return Unit.INSTANCE;
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            }
            case 41: {
                if (textLine.content.text.length() > 0) {
                    MathNode mathNode = textLine.parent;
                    if (mathNode != null) {
                        int offset = textLine.computeCaretOffset(mathNode, -1);
                        textLine.setSelection(offset, offset);
                    }
                    textLine.extendSelection();
                    return Unit.INSTANCE;
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            }
            case 42: {
                if (textLine.content.text.length() > 0) {
                    MathNode mathNode = textLine.parent;
                    if (mathNode != null) {
                        int offset = textLine.computeCaretOffset(mathNode, 1);
                        textLine.setSelection(offset, offset);
                    }
                    textLine.extendSelection();
                    return Unit.INSTANCE;
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            }
            case 43:
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    // Cases 43 and 44 move to 0 or to the text length, then extend; with empty
                    // text only the extend happens.
                    textLine.setSelection(0, 0);
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            case 44: {
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    DateBound dateBound = textLine.content;
                    textLine.setSelection(dateBound.text.length(), dateBound.text.length());
                }
                textLine.extendSelection();
                return Unit.INSTANCE;
            }
            case 45: {
                textLine.selectionState.cachedX = null;
                if (textLine.content.text.length() > 0) {
                    // Collapses to the end of the current range, so a range 3..7 becomes 7..7.
                    // Unlike cases 43 and 44, extendSelection is not called.
                    long selection = textLine.selection;
                    int defaultValue = TextRange.DEFAULT;
                    // the low 32 bits of the packed range hold its end
                    int end = (int) (selection & 0xffffffffL);
                    textLine.setSelection(end, end);
                }
                return Unit.INSTANCE;
            }
            case 46: {
                // The current params, content and selection first go to makeSnapshot through
                // DataStore.copyWith. The pop then needs an entry below the top: the top moves
                // onto the redo stack, its text length leaves storedCharacters (12 minus 5 gives
                // 7), and the entry below is sent to onValueChange.
                UndoManager undoManager = editor.undoManager;
                if (undoManager != null) {
                    undoManager.makeSnapshot(DataStore.copyWith(textLine.params, textLine.content, textLine.selection, 4));
                }
                UndoManager manager = editor.undoManager;
                if (manager != null) {
                    DataStore restored = null;
                    UndoManager.Entry entry = manager.undoStack;
                    // An empty stack, or one with a single entry, restores nothing and
                    // onValueChange is not called.
                    if (entry != null) {
                        UndoManager.Entry next = entry.next;
                        if (next != null) {
                            manager.undoStack = next;
                            manager.storedCharacters -= entry.value.content.text.length();
                            DataStore dataStore = entry.value;
                            UndoManager.Entry redoEntry = manager.redoStack;
                            manager.redoStack = new UndoManager.Entry(redoEntry, dataStore);
                            restored = next.value;
                        }
                    }
                    if (restored != null) {
                        editor.onValueChange.invoke(restored);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 47: {
                // The top redo entry moves back onto the undo stack, storedCharacters grows by its
                // text length (12 plus 5 gives 17), and its value goes to onValueChange. A missing
                // manager or an empty redo stack changes nothing.
                UndoManager undoManager = editor.undoManager;
                if (undoManager != null) {
                    DataStore restored = null;
                    UndoManager.Entry entry = undoManager.redoStack;
                    if (entry != null) {
                        undoManager.redoStack = entry.next;
                        DataStore dataStore = entry.value;
                        UndoManager.Entry undoEntry = undoManager.undoStack;
                        undoManager.undoStack = new UndoManager.Entry(undoEntry, dataStore);
                        int stored = undoManager.storedCharacters;
                        undoManager.storedCharacters = dataStore.content.text.length() + stored;
                        restored = entry.value;
                    }
                    if (restored != null) {
                        editor.onValueChange.invoke(restored);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 48:
            // Cases 48 and 49 are accepted and do nothing.
            case 49:
                return Unit.INSTANCE;
            default:
                // Any other case number from the switch map ends here with a thrown exception.
                throw new ClosingDealException(0);
        }
    }
}

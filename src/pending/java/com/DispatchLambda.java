/*
 * Packs four unrelated zero-argument actions into one Function0, chosen by kind. Kind 0 posts the
 * text argument to an event handler, 1 appends it to a log collector's lines, 2 sends a
 * country-selected event built from a destination, and any other kind computes a position Offset
 * from the current text selection. receiver and argument are cast differently for each kind, so a
 * mismatched pair fails with ClassCastException when invoked.
 */
package com;

import com.pellaza.countries.ui.selectCountry.SelectCountryDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class DispatchLambda implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are fixed actions, and every other value takes the
     * position branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.kind) {
            case 0:
                ((EventHandler2) obj2).post(new InputActions.Text((String) obj));
                return Unit.INSTANCE;
            case 1:
                ((LogCollector) obj2).lines.add((String) obj);
                return Unit.INSTANCE;
            case 2:
                ((CountryViewModel) obj2).eventSink.send(new CountryEvents.Selected(((SelectCountryDestination) obj).initialCountry));
                return Unit.INSTANCE;
            default:
                SelectionController selectionController = (SelectionController) obj2;
                // size packs a width in its upper 32 bits; only that width and a zero check are
                // used below.
                long size = ((PackedSize) ((StateHolder6) obj).getValue()).packedValue;
                Offset cursorOffset = selectionController.cursorOffset();
                // Offset.Unspecified until a position is resolved below.
                long result = 9205357640488583168L;
                // Without a cursor, text, non-empty text or a selection mode, the result stays
                // unspecified.
                if (cursorOffset != null) {
                    long cursorValue = cursorOffset.packedValue;
                    OSnapshotFactory ySnapshotFactory = selectionController.currentText();
                    if (ySnapshotFactory != null && ySnapshotFactory.value.length() != 0) {
                        SelectionMode selectionMode = (SelectionMode) ((StateHolder4) selectionController.selectionHandle).getValue();
                        // Maps the mode through the switch table; a null mode gives -1 and skips
                        // the calculation.
                        int i = selectionMode == null ? -1 : SelectionMaps.WhenMappings.$SwitchMap$com$SelectionMode[selectionMode.ordinal()];
                        if (i != -1) {
                            long handleValue;
                            // Mapped values 1 and 2 take the offset from the range's upper 32
                            // bits, 3 takes it from the lower 32 bits, and any other value throws
                            // IllegalState.
                            if (i != 1 && i != 2) {
                                if (i != 3) {
                                    throw new IllegalState(0);
                                }
                                long range = selectionController.selectionRange().packedValue;
                                int defaultValue = TextConstants.DEFAULT;
                                handleValue = range & 0xffffffffL;
                            } else {
                                long range = selectionController.selectionRange().packedValue;
                                int defaultValue = TextConstants.DEFAULT;
                                handleValue = range >> 32;
                            }
                            int i4 = (int) handleValue;
                            TextLayoutState textLayoutState = selectionController.layout;
                            if (textLayoutState != null) {
                                TextLayoutInfo a3 = textLayoutState.parentInfo();
                                if (a3 != null) {
                                    TextLayoutState textLayoutState2 = selectionController.layout;
                                    if (textLayoutState2 != null) {
                                        OSnapshotFactory ySnapshotFactory2 = textLayoutState2.layoutHolder.text;
                                        if (ySnapshotFactory2 != null) {
                                            // The transformed offset is clamped to 0..text length,
                                            // so a mapping past either end still finds a valid
                                            // line.
                                            int offset = RangesKt.coerceIn(selectionController.offsetMapping.map(i4), 0, ySnapshotFactory2.value.length());
                                            // x is the float held in the upper 32 bits of the
                                            // packed cursor position.
                                            float x = Float.intBitsToFloat((int) (a3.positionOf(cursorValue) >> 32));
                                            TextLayoutData layoutData = a3.layoutResult;
                                            ParagraphLines lines = layoutData.paragraphs;
                                            int line = lines.lineForOffset(offset);
                                            float left = layoutData.lineLeft(line);
                                            float right = layoutData.lineRight(line);
                                            float clampedX = RangesKt.coerceIn(x, Math.min(left, right), Math.max(left, right));
                                            // A zero size skips the distance test; otherwise x may
                                            // overshoot the line by at most half the width, halved
                                            // as an int. For example, with a line spanning
                                            // 10..110, x 130 and width 50, the overshoot 20 is
                                            // within 25 and gives x 110; at x 140 the overshoot 30
                                            // exceeds 25 and the result stays unspecified.
                                            if (PackedSize.isEqual(size, 0L) || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                float top = lines.lineTop(line);
                                                // y is the middle of the line's vertical span.
                                                float centerY = (lines.lineBottom(line) - top) / 2 + top;
                                                // Packs the clamped x into the upper 32 bits and y
                                                // into the lower 32 bits, the same layout the inputs
                                                // were read with.
                                                result = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new Offset(result);
        }
    }
}

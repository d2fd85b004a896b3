/*
 * Holds layout state built from a DataStore's text and selection and from the parent's layout, and
 * answers two questions: which edits to produce for the selection, and which original offset lies
 * at the caret's x with y shifted by lineIndex times a measured size. Offsets cross between
 * original and transformed text through the OffsetMapping in both directions.
 */
package com;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TextLayout extends BaseLayout<TextLayout> {
    @NotNull
    public final DataStore params;
    public final ParentInfo parent;

    public TextLayout(
            @NotNull DataStore params,
            @NotNull OffsetMapping buffer,
            ParentInfo parent,
            @NotNull TextStyleSpec baseStyle) {
        super(
                params.text,
                params.selection,
                parent != null ? parent.layout : null,
                buffer,
                baseStyle
        );
        this.params = params;
        this.parent = parent;
    }

    public final List<TextSegment> createSegments(@NotNull Function1<? super TextLayout, ? extends TextSegment> factory) {
        // A collapsed selection defers to the factory, giving a one-element list, or null when the
        // factory returns null; a ranged selection yields an edit committing the empty string plus
        // a selection edit whose start and end both equal the selection's end.
        if (TextRange.isCollapsed(this.selection)) {
            TextSegment segment = factory.invoke(this);
            if (segment != null) {
                return Collections.singletonList(segment);
            } else {
                return null;
            }
        } else {
            return Arrays.asList(new TextSegment[]{
                new CommitTextEdit("", 0),
                new SetSelectionEdit(TextRange.end(this.selection), TextRange.end(this.selection))
            });
        }
    }

    public final int computeCaretOffset(ParentInfo parent, int lineIndex) {
        // Reads from the parent argument, not the parent field; the argument and its layout must
        // be non-null.
        LayoutBounds parentInfo = parent.textCoordinates;
        ParagraphInfo bounds = parent.layout;
        BoundingBox bounds2;
        if (parentInfo != null) {
            LayoutBounds endBounds = parent.containerCoordinates;
            // Falls back to BoundingBox.EMPTY when either coordinate object is missing or the box
            // call returns null.
            bounds2 = endBounds != null ? endBounds.localBoundingBoxOf(parentInfo, true) : null;
            bounds2 = bounds2 != null ? bounds2 : BoundingBox.EMPTY;
        } else {
            bounds2 = BoundingBox.EMPTY;
        }

        long anchorRange = this.params.selection;
        int defaultStart = TextRange.defaultStart;
        OffsetMapping mapping = this.offsetMapping;
        // The caret rectangle comes from the low 32 bits of the packed selection, mapped to
        // transformed text.
        BoundingBox caretBounds = bounds.cursorRect(mapping.originalToTransformed((int) (anchorRange & 0xffffffffL)));
        float left = caretBounds.left;
        float top = caretBounds.top;
        // For example, a caret top of 10, a low-half size float of 40 and lineIndex 2 give y = 90.
        float y = Float.intBitsToFloat((int) (bounds2.getSize() & 0xffffffffL)) * lineIndex + top;
        // x in the high 32 bits, y in the low 32 bits
        long x = Float.floatToRawIntBits(left);
        long targetPoint = Float.floatToRawIntBits(y) & 0xffffffffL | x << 32;
        // The paragraph resolves the packed point to a transformed offset, which is mapped back to
        // original text.
        return mapping.transformedToOriginal(bounds.paragraph.offsetForPosition(targetPoint));
    }

}

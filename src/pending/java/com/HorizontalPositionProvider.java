/*
 * Computes a dropdown menu's horizontal position from where two bias alignments place points
 * within the anchor and within the menu, plus a fixed offset. Equality, hashing and the text form
 * all cover both alignments and the offset.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class HorizontalPositionProvider
        implements MenuHorizontalPosition {

    @NotNull
    public final BiasAlignments.Horizontal menuAlignment;
    @NotNull
    public final BiasAlignments.Horizontal anchorAlignment;

    public final int offset;

    public HorizontalPositionProvider(@NotNull BiasAlignments.Horizontal menuAlignment, @NotNull BiasAlignments.Horizontal anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculatePosition(@NotNull IntBounds anchorBounds, long windowSize, int menuWidth, @NotNull LayoutDirection layoutDirection) {
        // For example, suppose the anchor's left edge is 100, its alignment yields 100 across its
        // width, the menu alignment yields 40, and the offset is 10 in LTR. The result is 100 +
        // 100 - 40 + 10 = 170.
        int anchorOffset = this.anchorAlignment.align(0, anchorBounds.width(), layoutDirection);
        int menuOffset = -this.menuAlignment.align(0, menuWidth, layoutDirection);
        // The offset is negated in RTL, so a positive offset moves toward the end side in either
        // direction.
        int directedOffset = layoutDirection != LayoutDirection.Ltr ? -this.offset : this.offset;
        return anchorBounds.left + anchorOffset + menuOffset + directedOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HorizontalPositionProvider) && this.menuAlignment.equals(((HorizontalPositionProvider) obj).menuAlignment) && this.anchorAlignment.equals(((HorizontalPositionProvider) obj).anchorAlignment) && this.offset == ((HorizontalPositionProvider) obj).offset;
    }

    @Override
    public final int hashCode() {
        // Combines both biases through mixFloat and adds the offset's hash, which keeps it in step
        // with the fields compared by equals.
        return BooleanHashHelper.mixFloat(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31) + Integer.hashCode(this.offset);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return MultiPurposeHelper.appendIntAndChar(sb, this.offset, ')');
    }
}

/*
 * Value pair of two packed colors, one for selection handles and one for the selection background.
 * They are compared through ColorUtils.isSameColor and printed as formatted colors.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SelectionColors {

    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        // Both colors must match; a difference in either makes the objects unequal.
        if (!ColorUtils.isSameColor(this.selectionHandleColor, selectionColors.selectionHandleColor) || !ColorUtils.isSameColor(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a handle hash of 2 and a background hash of 5, the result is 5 + 2·31 = 67.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // appendColor receives the handle color and the separator text. The formatted background
        // color and the closing parenthesis follow.
        ResultMapper3.appendColor(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) ColorUtils.formatColor(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}

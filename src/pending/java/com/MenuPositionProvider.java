/*
 * Computes a popup menu's vertical position against its anchor and gives value equality, hashing
 * and a readable form for its three settings.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class MenuPositionProvider implements QN1Renamed {

    @NotNull
    public final AlignmentSpec.Vertical anchorAlignment;

    @NotNull
    public final AlignmentSpec.Vertical menuAlignment;
    public final int offset;

    public MenuPositionProvider(@NotNull AlignmentSpec.Vertical menuAlignment, @NotNull AlignmentSpec.Vertical anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public int calculatePosition(@NotNull IntBounds bounds, long j, int i) {
        // The anchor top plus the anchor alignment within the anchor height, minus the menu
        // alignment within menu height i, plus offset. For example, top 100, an anchor result of
        // 40, a menu result of 0 and offset 8 give 148.
        return (bounds.top + this.anchorAlignment.align(0, bounds.getHeight())) + (-this.menuAlignment.align(0, i)) + this.offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MenuPositionProvider) {
                MenuPositionProvider menuPositionProvider = (MenuPositionProvider) obj;
                if (this.menuAlignment.equals(menuPositionProvider.menuAlignment) && this.anchorAlignment.equals(menuPositionProvider.anchorAlignment) && this.offset == menuPositionProvider.offset) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is built from both alignment biases and the offset, the same three settings
        // that equals compares.
        return Integer.hashCode(this.offset) + BooleanHashHelper.floatHash(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
    }

    @Override
    @NotNull
    public String toString() {
        // Produces, for example, Vertical(menuAlignment=…, anchorAlignment=…, offset=8).
        StringBuilder sb = new StringBuilder("Vertical(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return MultiPurposeHelper.appendIntAndChar(sb, this.offset, ')');
    }
}

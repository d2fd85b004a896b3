/*
 * Immutable set of twelve long-encoded colors, with value equality and a hash defined over all
 * twelve. Both equals and hashCode look at the colors in order from color1 to color12, so any
 * change to the fields must change both methods together.
 */
package com;

public final class ColorSet {
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;
    public final long color10;
    public final long color11;
    public final long color12;

    public ColorSet(long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9, long color10, long color11, long color12) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
    }

    /**
     * The colors are compared with ColorUtils.colorEquals rather than ==, so equality follows that
     * helper's rule for color values.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or a non-ColorSet object is never equal, and that check comes before the cast
        // below.
        if (obj == null || !(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) obj;
        // The comparison stops at the first field that differs, so later colors are not examined.
        if (!ColorUtils.colorEquals(this.color1, colorSet.color1)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color2, colorSet.color2)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color3, colorSet.color3)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color4, colorSet.color4)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color5, colorSet.color5)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color6, colorSet.color6)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color7, colorSet.color7)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color8, colorSet.color8)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color9, colorSet.color9)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color10, colorSet.color10)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color11, colorSet.color11)) {
            return false;
        }
        if (!ColorUtils.colorEquals(this.color12, colorSet.color12)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is consistent with equals only while colorEquals treats as equal exactly the raw
     * long values that hash alike.
     */
    public final int hashCode() {
        int hashCode = ColorUtils.stable;
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        // The hash starts from hash(color1) * 31. It then folds in color2 through color11 with
        // combineHash at a multiplier of 31. Finally it adds Long.hashCode(color12).
        return Long.hashCode(this.color12) + MultiPurposeHelper.combineHash(this.color11, MultiPurposeHelper.combineHash(this.color10, MultiPurposeHelper.combineHash(this.color9, MultiPurposeHelper.combineHash(this.color8, MultiPurposeHelper.combineHash(this.color7, MultiPurposeHelper.combineHash(this.color6, MultiPurposeHelper.combineHash(this.color5, MultiPurposeHelper.combineHash(this.color4, MultiPurposeHelper.combineHash(this.color3, MultiPurposeHelper.combineHash(this.color2, Long.hashCode(this.color1) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}

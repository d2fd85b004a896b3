/*
 * Holds an immutable set of paragraph measures with a base id and four flags whose combinations
 * are checked at construction. The with- methods return the same instance when the value is
 * unchanged; otherwise they build a new object, which passes through the same checks. Equality and
 * hashing cover every field.
 */
package com;

public final class ParagraphStyleConfig {
    public final PeriodSource.PeriodId base;
    public final long width;
    public final long lineHeight;
    public final long paddingTop;
    public final long paddingBottom;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;

    public ParagraphStyleConfig(PeriodSource.PeriodId base, long width, long lineHeight, long paddingTop, long paddingBottom,
                                  boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour) {
        // Rules: flagFour or flagThree each need flagTwo, and flagOne excludes the other three. So
        // flagOne with flagTwo fails, while flagTwo alone is accepted.
        Assertions.check(!flagFour || flagTwo);
        Assertions.check(!flagThree || flagTwo);
        Assertions.check(!flagOne || (!flagTwo && !flagThree && !flagFour));
        this.base = base;
        this.width = width;
        this.lineHeight = lineHeight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
    }

    public ParagraphStyleConfig withWidth(long newWidth) {
        // Returning this on an equal value avoids allocating, and identity comparisons by callers
        // still hold.
        if (newWidth == this.width) {
            return this;
        }
        return new ParagraphStyleConfig(base, newWidth, lineHeight, paddingTop, paddingBottom,
                flagOne, flagTwo, flagThree, flagFour);
    }

    public ParagraphStyleConfig withLineHeight(long newLineHeight) {
        if (newLineHeight == this.lineHeight) {
            return this;
        }
        return new ParagraphStyleConfig(base, width, newLineHeight, paddingTop, paddingBottom,
                flagOne, flagTwo, flagThree, flagFour);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParagraphStyleConfig that = (ParagraphStyleConfig) obj;
        // The primitive fields are compared first, so most mismatches are found before base is
        // compared.
        return width == that.width
                && lineHeight == that.lineHeight
                && paddingTop == that.paddingTop
                && paddingBottom == that.paddingBottom
                && flagOne == that.flagOne
                && flagTwo == that.flagTwo
                && flagThree == that.flagThree
                && flagFour == that.flagFour
                && ByteConstants.areEqual(base, that.base);
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits. Widths 5 and 4294967301 hash the same, which stays
        // consistent with equals.
        int result = 527 + base.hashCode();
        result = 31 * result + (int) width;
        result = 31 * result + (int) lineHeight;
        result = 31 * result + (int) paddingTop;
        result = 31 * result + (int) paddingBottom;
        result = 31 * result + (flagOne ? 1 : 0);
        result = 31 * result + (flagTwo ? 1 : 0);
        result = 31 * result + (flagThree ? 1 : 0);
        result = 31 * result + (flagFour ? 1 : 0);
        return result;
    }
}

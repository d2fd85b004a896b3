/*
 * Value type for one paragraph option, includeFontPadding, with equality and hashing based only on
 * that flag.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PlatformParagraphStyle {

    /**
     * Shared instance with includeFontPadding false, equal to any other instance built with false.
     */
    @NotNull
    public static final PlatformParagraphStyle Default = new PlatformParagraphStyle(false);

    public final boolean includeFontPadding;

    public PlatformParagraphStyle(int flags) {
        this.includeFontPadding = false;
    }

    public PlatformParagraphStyle(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }

    public PlatformParagraphStyle() {
        this(false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof PlatformParagraphStyle) && this.includeFontPadding == ((PlatformParagraphStyle) other).includeFontPadding) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) adds zero, so true hashes to 1231*31 = 38161 and false to 1237*31 =
        // 38347.
        return Integer.hashCode(0) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // The emojiSupportMatch part is fixed text; only includeFontPadding varies in the output.
        return ListHashing.appendWithSuffix(", emojiSupportMatch=EmojiSupportMatch.Default)", new StringBuilder("PlatformParagraphStyle(includeFontPadding="), this.includeFontPadding);
    }
}

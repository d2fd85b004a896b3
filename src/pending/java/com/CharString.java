/*
 * A CharArrayElement built from a String, whose equality compares content first and then falls
 * back to the parent's rules.
 */
package com;

import androidx.annotation.NonNull;

public final class CharString extends CharArrayElement {
    public CharString(char[] chars) {
        super(chars);
    }

    @NonNull
    public static CharString of(@NonNull String chars) {
        final CharString string = new CharString(chars.toCharArray());
        // Spans the whole copied array: start 0 and end at the last index, e.g. 2 for "abc" and -1
        // for an empty string.
        string.startOffset = 0L;
        string.setEndIndex(chars.length() - 1);
        return string;
    }

    @Override
    public final boolean equals(final Object o) {
        if(this == o) {
            return true;
        }

        if(o instanceof CharString) {
            if(content().equals(((CharString)o).content())) {
                return true;
            }
        }

        return super.equals(o);
    }
}

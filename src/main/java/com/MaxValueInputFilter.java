/*
 * Input filter that accepts an edit only when the text it would produce parses as an integer no
 * greater than max.
 */
package com;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxValueInputFilter implements InputFilter {
    public final int max;

    public MaxValueInputFilter(int i) {
        this.max = i;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            StringBuilder sb = new StringBuilder(spanned);
            // Builds the text the field would hold after the edit. For example, existing "12" with
            // "5" typed at the end gives "125"; with max 100 that is too large, so "" is returned
            // and the edit is dropped, while null keeps the edit as typed.
            sb.replace(i3, i4, charSequence.subSequence(i, i2).toString());
            if (Integer.parseInt(sb.toString()) <= this.max) {
                return null;
            }
        } catch (NumberFormatException unused) {
        }
        // Results that don't parse fall through to here and are rejected too, such as a lone "-"
        // or a number past the int range.
        return "";
    }
}

/*
 * Splits a string into a leading number and a trailing suffix at its last digit.
 */
package com;

import android.text.TextUtils;

public final class NumberSuffixParser {
    public static ImageSize.Dimension parse(String str) {
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            int lastIndex = length - 1;
            for (int index = lastIndex; index > -1; index--) {
                if (Character.isDigit(str.charAt(index))) {
                    int end = index + 1;
                    try {
                        // Example: "12.5px" gives 12.5 with suffix "px" and "10" gives suffix
                        // null, while a string with no digit or with an unparsable prefix such as
                        // "a1" returns null.
                        return new ImageSize.Dimension(Float.parseFloat(str.substring(0, end)), index == lastIndex ? null : str.substring(end, length));
                    } catch (NumberFormatException unused) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}

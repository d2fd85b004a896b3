package com;

import org.jetbrains.annotations.NotNull;

public final class JsonStrings {

    @NotNull
    public static final String[] escapes;

    @NotNull
    public static final byte[] escapeMarkers;

    // Escape sequences for control characters, the quote and the backslash.
    static {
        String[] strings = new String[93];
        int i = 0;
        for (int c = 0; c < 32; c++) {
            strings[c] = "\\u" + hexDigit(c >> 12) + hexDigit(c >> 8) + hexDigit(c >> 4) + hexDigit(c);
        }
        strings[34] = "\\\"";
        strings[92] = "\\\\";
        strings[9] = "\\t";
        strings[8] = "\\b";
        strings[10] = "\\n";
        strings[13] = "\\r";
        strings[12] = "\\f";
        escapes = strings;
        byte[] markers = new byte[93];
        for (; i < 32; i++) {
            markers[i] = 1;
        }
        markers[34] = 34;
        markers[92] = 92;
        markers[9] = 116;
        markers[8] = 98;
        markers[10] = 110;
        markers[13] = 114;
        markers[12] = 102;
        escapeMarkers = markers;
    }

    public static final char hexDigit(int value) {
        // Only the low four bits count, so callers can pass a shifted value without masking it; 10
        // maps to 'a' (10 + 87 = 97) and 3 maps to '3'.
        int digit = value & 0xf;
        if (digit < 10) {
            digit += 48;
        } else {
            digit += 87;
        }
        return (char) digit;
    }

    public static final void writeEscaped(@NotNull String str, @NotNull StringBuilder sb2) {
        sb2.append('"');
        int length = str.length();
        int start = 0;
        // Runs of characters that need no escape are not appended one by one: start marks the
        // beginning of the pending run, which is flushed only when an escape is written.
        // Characters at code 93 or above always pass through unchanged.
        for (int index = 0; index < length; index++) {
            char charAt = str.charAt(index);
            String[] strArr = escapes;
            if (charAt < strArr.length && strArr[charAt] != null) {
                sb2.append(str, start, index);
                sb2.append(strArr[charAt]);
                start = index + 1;
            }
        }
        // If nothing was escaped, start is still 0 and the whole string is appended at once;
        // otherwise only the tail after the last escape is left. For a<TAB>b the output is "a\tb",
        // including the surrounding quotes.
        if (start != 0) {
            sb2.append(str, start, str.length());
        } else {
            sb2.append(str);
        }
        sb2.append('"');
    }
}

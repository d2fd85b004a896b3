/*
 * Splits written text into lines: characters collect in a shared builder, and each newline, flush
 * or close empties it through flushLine. Newline characters are never stored, and an empty builder
 * is left untouched.
 */
package com;

import java.io.Writer;

public final class LineWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    public final void flushLine() {
        int length = this.buffer.length();
        if (length > 0) {
            StringBuilder buffer = this.buffer;
            buffer.toString();
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void write(char[] cArr, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            if (c != '\n') {
                this.buffer.append(c);
            } else {
                flushLine();
            }
        }
    }
}

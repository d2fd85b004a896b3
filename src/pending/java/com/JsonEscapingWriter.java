/*
 * Writes JSON text into a shared CharBufferWriter, growing its char array and advancing its size
 * as it goes. Byte, short, int and long values all go through writeLong. Raw text is appended
 * unchanged, while writeQuoted adds a quoted string using escape data from JsonStrings. The
 * separator flag is only set and cleared in this class.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class JsonEscapingWriter {
    @NotNull
    public final CharBufferWriter buffer;
    public boolean pendingSeparator = true;

    public JsonEscapingWriter(@NotNull CharBufferWriter buffer) {
        this.buffer = buffer;
    }

    public void enableSeparator() {
        pendingSeparator = true;
    }

    public void disableSeparator() {
        pendingSeparator = false;
    }

    public void flushBuffer() {
    }

    public void close() {
    }

    public void suppressSeparator() {
        pendingSeparator = false;
    }

    public void writeByte(byte data) {
        CharBufferWriter ref = buffer;
        ref.writeLong(data);
    }

    public final void writeChar(char c) {
        CharBufferWriter ref = buffer;
        // ensureCapacity takes the position to write at and the number of chars to add.
        ref.ensureCapacity(ref.size, 1);
        ref.array[ref.size++] = c;
    }

    public void writeInt(int data) {
        CharBufferWriter ref = buffer;
        ref.writeLong(data);
    }

    public void writeLong(long data) {
        CharBufferWriter ref = buffer;
        ref.writeLong(data);
    }

    public final void writeRaw(@NotNull String string) {
        CharBufferWriter ref = buffer;
        ref.write(string);
    }

    public void writeShort(short data) {
        CharBufferWriter ref = buffer;
        ref.writeLong(data);
    }

    /**
     * Copies the whole string after an opening quote in one bulk getChars, then scans the copy. If
     * no character needs escaping, only the closing quote is added. Otherwise everything from the
     * first such character onward is rewritten with escapes.
     */
    public void writeQuoted(@NotNull String v) {
        // Room for the string plus both quotes is reserved up front, which covers only the
        // unescaped case.
        int requiredCapacity = v.length() + 2;
        CharBufferWriter output = buffer;
        output.ensureCapacity(output.size, requiredCapacity);
        char[] data = output.array;
        int position = output.size;
        int start = position + 1;
        data[position] = '"';
        int length = v.length();
        v.getChars(0, length, data, start);
        int end = length + start;
        // Fast path: the string is copied as is unless a character needs escaping.
        for (int current = start; current < end; current++) {
            char ch = data[current];
            byte[] flags = JsonStrings.escapeFlags;
            // Characters at or beyond the table length are never escaped; a nonzero flag marks one
            // that is.
            if (ch < flags.length && flags[ch] != 0) {
                // Slow path: rewrite the rest of the string from the first escaped character on.
                int sourceLength = v.length();
                // index maps the output position back to the source. If v is abc and b needs
                // escaping, index starts at 1 and current at start + 1, so a stays as copied and
                // rewriting begins at b.
                for (int index = current - start; index < sourceLength; index++) {
                    // Two chars are reserved per step, enough for a backslash pair; a longer table
                    // escape reserves its own length below.
                    output.ensureCapacity(current, 2);
                    char ch2 = v.charAt(index);
                    byte[] flags2 = JsonStrings.escapeFlags;
                    int next;
                    if (ch2 < flags2.length) {
                        byte marker = flags2[ch2];
                        if (marker != 0) {
                            // Flag 1 takes the replacement text from the escapes table. Any other
                            // nonzero flag is itself the char written after a backslash.
                            if (marker == 1) {
                                String text = JsonStrings.escapes[ch2];
                                output.ensureCapacity(current, text.length());
                                char[] target = output.array;
                                text.getChars(0, text.length(), target, current);
                                // current and size advance together past the escape, so later
                                // capacity checks see the grown length.
                                current = output.size = text.length() + current;
                                continue;
                            }
                            char[] target = output.array;
                            target[current] = '\\';
                            target[current + 1] = (char) marker;
                            current += 2;
                            output.size = current;
                            continue;
                        }
                        char[] target = output.array;
                        next = current + 1;
                        target[current] = ch2;
                    } else {
                        char[] target = output.array;
                        next = current + 1;
                        target[current] = ch2;
                    }
                    current = next;
                }
                // The closing quote gets its own capacity check because escapes may have used up
                // the reserved room.
                output.ensureCapacity(current, 1);
                output.array[current] = '"';
                output.size = current + 1;
                return;
            }
        }
        // In the unescaped case the closing quote goes right after the copied text, inside the
        // length + 2 reserved above.
        data[end] = '"';
        output.size = end + 1;
    }
}

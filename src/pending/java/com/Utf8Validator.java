/*
 * Checks whether the bytes from byteStart up to, but not including, byteEndOffset form well-formed
 * UTF-8. Java bytes are signed, so ASCII bytes are non-negative and lead and continuation bytes
 * are negative. Continuation bytes are those at most -65 (0xBF). When a three- or four-byte
 * sequence is cut off by the end of the range, Utf8Support.partialState judges it, and the check
 * passes only if it returns 0.
 */
package com;

public abstract class Utf8Validator {
    public static boolean isValidUtf8(int byteStart, int byteEndOffset, byte[] variable) {
        int byteLimit = byteStart;

        // Skips the leading run of ASCII bytes without decoding them.
        while (byteLimit < byteEndOffset && variable[byteLimit] >= 0) {
            ++byteLimit;
        }

        while (byteLimit < byteEndOffset) {
            int next = byteLimit + 1;
            int encodedCodePoint = variable[byteLimit];
            if (encodedCodePoint < 0) {
                int byteEnd;
                // Leads below -32 (0xE0) start two-byte sequences. Those below -62 (0xC2),
                // including stray continuation bytes, fall through to the false return. For
                // example, -61, -87 (C3 A9) passes and moves on by two.
                if (encodedCodePoint < -32) {
                    // A two-byte lead byte without its continuation byte
                    if (next >= byteEndOffset) {
                        return false;
                    }

                    if (encodedCodePoint >= -62) {
                        byteEnd = byteLimit + 2;
                        if (variable[next] <= -65) {
                            byteLimit = byteEnd;
                            continue;
                        }
                    }
                } else if (encodedCodePoint < -16) {
                    // Fewer than two bytes remain after a three-byte lead.
                    if (next >= byteEndOffset - 1) {
                        return Utf8Support.partialState(next, byteEndOffset, variable) == 0;
                    }

                    int third = byteLimit + 2;
                    byte secondByte = variable[next];
                    // After lead -32 (0xE0) the second byte must be at least -96 (0xA0), and after
                    // lead -19 (0xED) it must be below that, which rejects overlong forms and
                    // surrogates.
                    if (secondByte <= -65 && (encodedCodePoint != -32 || secondByte >= -96) && (encodedCodePoint != -19 || secondByte < -96)) {
                        byteEnd = byteLimit + 3;
                        if (variable[third] <= -65) {
                            byteLimit = byteEnd;
                            continue;
                        }
                    }
                } else {
                    // Fewer than three bytes remain after a four-byte lead.
                    if (next >= byteEndOffset - 2) {
                        return Utf8Support.partialState(next, byteEndOffset, variable) == 0;
                    }

                    int third = byteLimit + 2;
                    byte secondByte = variable[next];
                    // The shifted sum rejects lead and second-byte pairs outside the allowed
                    // four-byte ranges.
                    if (secondByte <= -65 && (secondByte + (encodedCodePoint << 28) + 112) >> 30 == 0) {
                        int fourth = byteLimit + 3;
                        if (variable[third] <= -65) {
                            byteEnd = byteLimit + 4;
                            if (variable[fourth] <= -65) {
                                byteLimit = byteEnd;
                                continue;
                            }
                        }
                    }
                }

                // Every failed check on a multibyte sequence ends here.
                return false;
            }

            // ASCII bytes that follow a multibyte sequence advance one at a time.
            byteLimit = next;
        }

        return true;
    }
}

/*
 * Gives per-index format, supported type and flags, codec info, and the entry count.
 */
package com;

public interface FormatProvider {
    androidx.media3.common.Format getFormat(int index);

    int getSupportedType(int index);

    int getTrackFlags(int index);

    ItemKey getCodecInfo();

    int length();
}

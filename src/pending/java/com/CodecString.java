/*
 * Builds a codec string from two bytes read after skipping two. A profile and a level are packed
 * across those bytes. Unsupported profiles yield null.
 */
package com;

public final class CodecString {
    public final String codec;

    public CodecString(String str) {
        this.codec = str;
    }

    public static CodecString parseCodecString(ByteSegment byteSegment) {
        byteSegment.skip(2);
        int firstByte = byteSegment.readUnsignedByte();
        int profile = firstByte >> 1;
        // The profile is the top seven bits of the first byte. The level joins the first byte's
        // low bit, as bit 5, with the top five bits of the second byte. Example: bytes 0x10 and
        // 0x30 give profile 8 and level 6.
        int level = ((byteSegment.readUnsignedByte() >> 3) & 0x1f) | ((firstByte & 1) << 5);
        String prefix;
        // Profiles 4, 5 and 7 map to "dvhe", 8 to "hev1" and 9 to "avc3"; any other profile
        // returns null.
        if (profile != 4 && profile != 5 && profile != 7) {
            if (profile == 8) {
                prefix = "hev1";
            } else {
                if (profile != 9) {
                    return null;
                }
                prefix = "avc3";
            }
        } else {
            prefix = "dvhe";
        }
        // Profile and level are padded to two digits. The profile's ".0" assumes it is below 10,
        // which holds for the accepted values. Example: profile 8, level 6 gives "hev1.08.06";
        // level 12 gives ".12".
        return new CodecString(prefix + ".0" + profile + (level >= 10 ? "." : ".0") + level);
    }
}

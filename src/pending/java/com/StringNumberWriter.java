/*
 * Encoder that writes numbers for one key as unsigned decimal strings and hands each one to the
 * parent writer as a JSON literal under that key. Bytes, shorts and ints are masked to their
 * unsigned width, so negative values come out as their unsigned counterparts. Longs are converted
 * by hand because no wider primitive can hold them.
 */
package com;

public final class StringNumberWriter extends AbstractEncoder {

    public final ModuleRegistry sink;

    public final ServiceHolder parentWriter;
    public final String key;

    public StringNumberWriter(ServiceHolder parentWriter, String key) {
        super(1);
        this.parentWriter = parentWriter;
        this.key = key;
        this.sink = parentWriter.json.serializersModule;
    }

    @Override
    public final ModuleRegistry getSink() {
        return this.sink;
    }

    @Override
    public final void writeByte(byte b) {
        UnsignedByte.Companion companion = UnsignedByte.Companion;
        // Masking with 0xff turns -1 into 255.
        writeString(String.valueOf(b & 0xff));
    }

    @Override
    public final void writeInt(int i) {
        UnsignedInt.Companion companion = UnsignedInt.Companion;
        // Widening to long and masking turns -1 into 4294967295.
        writeString(Long.toString(i & 0xffffffffL, 10));
    }

    @Override
    public final void writeLong(long j) {
        String string;
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        if (j == 0L) {
            string = "0";
        } else if (j > 0L) {
            string = Long.toString(j, 10);
        } else {
            // Negative values are written as their unsigned decimal form.
            char[] cArr = new char[64];
            // An unsigned shift followed by division by 5 gives the unsigned quotient by 10, which
            // signed division cannot produce for a negative long. j minus quotient times 10 is
            // then the last digit. Example: -1, read as 18446744073709551615, gives quotient
            // 1844674407370955161 and last digit 5.
            long quotient = (j >>> 1) / 5;
            long radix = 10;
            char lastDigit = Character.forDigit((int) (j - quotient * radix), 10);
            int i = 63;
            cArr[63] = lastDigit;
            // The quotient is now positive, so ordinary % and / fill the remaining digits from
            // right to left.
            for (; quotient > 0L; quotient /= radix) {
                i--;
                cArr[i] = Character.forDigit((int) (quotient % radix), 10);
            }
            // i indexes the first digit written; 64 slots comfortably cover the 20-digit maximum.
            string = new String(cArr, i, 64 - i);
        }
        writeString(string);
    }

    @Override
    public final void writeShort(short s) {
        UnsignedShort.Companion companion = UnsignedShort.Companion;
        writeString(String.valueOf(s & 0xffff));
    }

    public final void writeString(String s) {
        JsonLiteral jsonLiteral = new JsonLiteral(s, false, null);
        this.parentWriter.putElement(jsonLiteral, this.key);
    }
}

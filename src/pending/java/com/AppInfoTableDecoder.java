/*
 * Parses one table section from a byte buffer into a Metadata list of AppInfoTable entries,
 * returning null when the first byte is not 116 or no entry is complete. A bit reader walks the
 * section in nested loops: entries until the section end, and within each entry a run of tagged,
 * length-prefixed blocks. After reading a block or an entry, the reader jumps to that block's or
 * entry's end.
 */
package com;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AppInfoTableDecoder extends AbstractEncoder {
    public AppInfoTableDecoder(int i) {
        super(i);
    }

    @Override
    public final Metadata parseMetadataBuffer(MetadataInput input, ByteBuffer byteBuffer) {
        if (byteBuffer.get() != 116) {
            return null;
        }
        BitArrayReader out = new BitArrayReader(byteBuffer.array(), byteBuffer.limit());
        out.skipBits(12);
        int bits = out.readBits(12);
        // The section end is the 12-bit length minus 4 plus the current byte position, so a length
        // of 40 read at byte 3 gives an end of 39.
        int bytePosition = (bits - 4) + out.getBytePosition();
        out.skipBits(44);
        out.skipBytes(out.readBits(12));
        out.skipBits(16);
        ArrayList arrayList = new ArrayList();
        while (out.getBytePosition() < bytePosition) {
            out.skipBits(48);
            int bits2 = out.readBits(8);
            out.skipBits(4);
            int bits3 = out.readBits(12);
            int bytePosition2 = out.getBytePosition() + bits3;
            String str = null;
            String str2 = null;
            while (out.getBytePosition() < bytePosition2) {
                int bits4 = out.readBits(8);
                int bits5 = out.readBits(8);
                int bytePosition3 = out.getBytePosition() + bits5;
                if (bits4 == 2) {
                    int bits6 = out.readBits(16);
                    out.skipBits(8);
                    if (bits6 == 3) {
                        while (out.getBytePosition() < bytePosition3) {
                            int bits7 = out.readBits(8);
                            byte[] bArr = new byte[bits7];
                            out.readBytes(bArr, bits7);
                            // Only the last string of this block is kept; each string is followed
                            // by a count of length-prefixed byte runs that are skipped.
                            str = new String(bArr, Charsets2.charset);
                            int bits8 = out.readBits(8);
                            for (int i = 0; i < bits8; i++) {
                                out.skipBytes(out.readBits(8));
                            }
                        }
                    }
                } else if (bits4 == 21) {
                    byte[] bArr2 = new byte[bits5];
                    out.readBytes(bArr2, bits5);
                    str2 = new String(bArr2, Charsets2.charset);
                }
                // Seeking to the block end skips any bytes the tag handling did not read,
                // including whole blocks with other tags.
                out.setBitPosition(bytePosition3 * 8);
            }
            out.setBitPosition(bytePosition2 * 8);
            // An entry is added only when both strings were found, with the two joined in that
            // order.
            if (str != null && str2 != null) {
                arrayList.add(new AppInfoTable(bits2, str.concat(str2)));
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Metadata(arrayList);
    }
}

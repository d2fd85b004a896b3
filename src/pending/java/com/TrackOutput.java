/*
 * Receives one track's format, its sample bytes, and each sample's timing and flags. The two
 * default methods forward sampleData to appendData with offset 0, and sampleDataFromInput to
 * readSampleData unchanged.
 */
package com;

import androidx.media3.common.Format;

import java.io.IOException;
import java.util.Arrays;

public interface TrackOutput {
    void appendData(ByteSegment byteSegment, int length, int offset);

    default void sampleData(int length, ByteSegment byteSegment) {
        appendData(byteSegment, length, 0);
    }

    default int sampleDataFromInput(InputStream2 input, int length, boolean allowEndOfInput) throws IOException {
        return readSampleData(input, length, allowEndOfInput);
    }

    void setFormat(Format format);

    int readSampleData(InputStream2 input, int length, boolean allowEndOfInput) throws IOException;

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    /**
     * A value object whose equality and hash use the data array's contents rather than its
     * identity, so two copies of the same bytes match.
     */
    public static final class CryptoData {
        public final int size;
        public final byte[] data;
        public final int offset;
        public final int flags;

        public CryptoData(int size, byte[] data, int offset, int flags) {
            this.size = size;
            this.data = data;
            this.offset = offset;
            this.flags = flags;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || CryptoData.class != obj.getClass()) {
                return false;
            }
            CryptoData cryptoData = (CryptoData) obj;
            return this.size == cryptoData.size && this.offset == cryptoData.offset && this.flags == cryptoData.flags && Arrays.equals(this.data, cryptoData.data);
        }

        @Override
        public final int hashCode() {
            // Fields are combined with the multiplier 31, e.g. size 1, data hash 0, offset 2 and
            // flags 3 give ((31+0)*31+2)*31+3 = 29856.
            return (((((this.size * 31) + Arrays.hashCode(this.data)) * 31) + this.offset) * 31) + this.flags;
        }
    }
}

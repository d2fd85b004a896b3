/*
 * Holds state for reading EBML elements: an 8-byte scratch array, a stack of element headers, a
 * VarintReader, the current element size, a track callback and a read state. readBytesAsLong uses
 * the scratch array to turn a run of raw bytes into an unsigned big-endian number.
 */
package com;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public int remainingLength;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque<ElementHeader> elementStack = new ArrayDeque<>();
    public final VarintReader sampleBuffer = new VarintReader();
    public long elementSize;
    public EbmlHandler.Callback currentTrack;
    public int readState;

    /**
     * Reads n bytes big-endian into a long; for example, bytes 0x01 0x02 give 258. n must be at
     * most 8, the scratch size. At n equal to 8, the top bit becomes the sign.
     */
    public final long readBytesAsLong(final ExtractorInput dataSource, final int n) throws IOException {
        dataSource.readFully(this.scratch, 0, n);
        long n2 = 0L;
        for (int i = 0; i < n; ++i) {
            n2 = (n2 << 8 | (long)(this.scratch[i] & 0xFF));
        }
        return n2;
    }

    /**
     * Pairs an element ID with its payload size, in the form kept on elementStack.
     */
    public static final class ElementHeader {
        public final int elementId;
        public final long payloadSize;

        public ElementHeader(final int elementId, final long payloadSize) {
            this.elementId = elementId;
            this.payloadSize = payloadSize;
        }
    }
}

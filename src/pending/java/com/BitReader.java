/*
 * Reads bits from a byte array least significant bit first, keeping a byte index and a bit offset
 * from 0 to 7. Each read takes bits from the current position, then calls advance, which moves the
 * cursor and asserts it is still inside the data.
 */
package com;

public final class BitReader {

    public final byte[] data;

    public final int length;

    public int bitOffset;

    public int byteIndex;

    public BitReader(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    public final boolean readBoolean() {
        boolean bit = (((data[this.byteIndex] & 255) >> this.bitOffset) & 1) == 1;
        advance(1);
        return bit;
    }

    // Reads numBits bits, least significant first, starting at the current bit offset.
    public final int readBits(int numBits) {
        int index = this.byteIndex;
        int shift = Math.min(numBits, 8 - this.bitOffset);
        int nextIndex = index + 1;
        byte[] bytes = this.data;
        // Example: bitOffset 6 and numBits 5 give shift 2, so the first byte supplies its top two
        // bits, the loop ORs in the next byte shifted left by 2, and the final mask keeps 5 bits;
        // advance then lands on the next byte at offset 3.
        int result = ((bytes[index] & 255) >> this.bitOffset) & (255 >> (8 - shift));
        while (shift < numBits) {
            result |= (bytes[nextIndex] & 255) << shift;
            shift += 8;
            nextIndex++;
        }
        advance(numBits);
        return result & ((-1) >>> (32 - numBits));
    }

    public final void advance(int numBits) {
        int wholeBytes = numBits / 8;
        int newIndex = this.byteIndex + wholeBytes;
        this.byteIndex = newIndex;
        int newOffset = (numBits - (wholeBytes * 8)) + this.bitOffset;
        this.bitOffset = newOffset;
        if (newOffset > 7) {
            this.byteIndex = newIndex + 1;
            this.bitOffset = newOffset - 8;
        }
        int index = this.byteIndex;
        boolean inBounds = true;
        // Stopping exactly at length with offset 0 counts as in bounds, so a read may end on the
        // last bit.
        if (index < 0 || (index >= this.length && (index != this.length || this.bitOffset != 0))) {
            inBounds = false;
        }
        Assertions.checkState(inBounds);
    }
}

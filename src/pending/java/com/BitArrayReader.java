/*
 * Reads a byte array as a stream of bits, taking the most significant bit of each byte first. The
 * position is a byte index plus a bit offset from 0 to 7. Every read and skip moves this cursor
 * and then checks that it stays within limit, where reaching exactly limit is allowed only on a
 * byte boundary. Whole-byte operations assert byte alignment, so callers call alignToByte or skip
 * bits first.
 */
package com;

public final class BitArrayReader {
    public byte[] data;
    /**
     * Number of usable bytes in data; bitsLeft and checkInvariants measure against it, not against
     * data.length.
     */
    public int limit;

    // Current offset
    public int bytePosition;
    /**
     * Bit index within the current byte, counted from the most significant bit.
     */
    public int bitOffset;

    public BitArrayReader() {
        data = ByteConstants.EMPTY_BYTES;
    }
    public BitArrayReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        bytePosition = 0;
        bitOffset = 0;
        this.limit = limit;
    }

    public void reset(ByteSegment x) {
        reset(x.data, x.limit);
        // The segment offset is in bytes, so it is converted to bits; the reset call must come
        // first because it zeroes the position.
        setBitPosition(x.offset * 8);
    }

    public int getBytePosition() {
        Assertions.check(bitOffset == 0);
        return bytePosition;
    }

    public int getBitPosition() {
        return bytePosition * 8 + bitOffset;
    }

    public void setBitPosition(int bitPos) {
        bytePosition = bitPos / 8;
        // Example: bit 19 gives byte 2 and offset 3.
        bitOffset = bitPos - (bytePosition * 8);
        checkInvariants();
    }

    public void alignToByte() {
        if (bitOffset == 0) {
            return;
        }
        bitOffset = 0;
        bytePosition++;
        checkInvariants();
    }

    public boolean readBit() {
        boolean ret = (data[bytePosition] & (128 >> bitOffset)) != 0;
        skipBit();
        return ret;
    }

    public int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }

        int returnValue = 0;

        // Example: at offset 6, reading 5 bits raises the offset to 11. The loop takes byte 0
        // shifted left 3 and leaves offset 3. The top 3 bits of byte 1 then fill the low bits, and
        // the mask keeps only the last 2 bits of byte 0 above them.
        bitOffset += numBits;

        while (bitOffset > 8) {
            bitOffset -= 8;
            returnValue |= (data[bytePosition++] & 0xFF) << bitOffset;
        }

        returnValue |= (data[bytePosition] & 0xFF) >> (8 - bitOffset);

        // Only the low numBits bits are kept, which clears bits left over from earlier bytes; for
        // 32 the shift is 0 and all bits stay.
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);

        // An offset of 8 means the read ended exactly on a byte boundary, so the cursor moves on
        // to the next byte.
        if (bitOffset == 8) {
            bitOffset = 0;
            bytePosition++;
        }

        checkInvariants();

        return returnValue;
    }

    public long readLongBits(int numBits) {
        if (numBits <= 32) {
            // The mask stops sign extension, so a 32-bit read stays unsigned.
            return readBits(numBits) & 0xffffffffL;
        } else {
            // The first call reads the high numBits - 32 bits and the second call the low 32, in
            // stream order.
            return (readBits(numBits - 32) & 0xffffffffL) << 32 | readBits(32) & 0xffffffffL;
        }
    }

    public void readBitsInto(byte[] buffer, int length) {
        // Whole output bytes are filled first, each made from the tail of one source byte and the
        // head of the next.
        int fullBytesCount = length >> 3;

        for (int i = 0; i < fullBytesCount; i++) {
            buffer[i] = (byte) (data[bytePosition++] << bitOffset);
            buffer[i] |= (byte) ((data[bytePosition] & 0xFF) >> (8 - bitOffset));
        }

        int remainingBitCount = length & 7;
        if (remainingBitCount == 0) {
            return;
        }

        // The top remainingBitCount bits of the last output byte are cleared so the ORs below can
        // fill them; its lower bits are kept.
        buffer[fullBytesCount] &= (0xFF >> remainingBitCount);

        if ((bitOffset + remainingBitCount) > 8) {
            buffer[fullBytesCount] |= ((data[bytePosition++] & 0xFF) << bitOffset);
            bitOffset -= 8;
        }

        bitOffset += remainingBitCount;
        buffer[fullBytesCount] |= (byte) (((data[bytePosition] & 0xFF) >> (8 - bitOffset))
                << (8 - remainingBitCount));

        if (bitOffset == 8) {
            bitOffset = 0;
            bytePosition++;
        }

        checkInvariants();
    }

    public void skipBit() {
        bitOffset++;
        if (bitOffset == 8) {
            bitOffset = 0;
            bytePosition++;
        }
        checkInvariants();
    }

    public void skipBits(int numBits) {
        int numBytes = numBits / 8;
        bytePosition += numBytes;
        bitOffset += numBits - (numBytes * 8);
        // Example: offset 5 plus 11 bits moves one byte and gives offset 8, which rolls over to
        // the next byte at offset 0, 16 bits in total.
        if (bitOffset > 7) {
            bytePosition++;
            bitOffset -= 8;
        }
        checkInvariants();
    }

    public void skipBytes(int bytes) {
        Assertions.check(bitOffset == 0);
        bytePosition += bytes;
        checkInvariants();
    }

    public int bitsLeft() {
        // Example: with limit 10, at byte 7 and offset 3, the result is 3 * 8 - 3 = 21 bits.
        return (limit - bytePosition) * 8 - bitOffset;
    }

    public void checkInvariants() {
        Assertions.check(bytePosition >= 0
                && ((bytePosition < limit) || (bytePosition == limit && bitOffset == 0)));
    }

    public void readBytes(byte[] data, int length) {
        // It's easier if we're byte-aligned
        Assertions.check(bitOffset == 0);
        // Copy data to the right place
        System.arraycopy(this.data, bytePosition, data, 0, length);
        bytePosition += length;
        // Current position is byte aligned
        checkInvariants();
    }

}

/*
 * Checks whether the bytes at byteSegment's position form a frame header that matches a stream
 * header, reading as it goes. It reads a 32-bit word and requires its top 16 bits to equal i. It
 * then tests bit fields against channels and bitsPerSample, and stores an encoded number into
 * frameSize. Next it checks a block size and an optional sample rate, and finally compares a
 * trailing byte with a CRC-8 over the bytes read. On a false result, the segment is left wherever
 * reading stopped.
 */
package com;

public final class HeaderChecker {
    public static boolean isValidFrame(
            ByteSegment byteSegment,
            StreamHeader header,
            int i,
            HeaderChecker.LongHolder frameSize) {

        int limit = byteSegment.position;
        // This is a big-endian 32-bit read: bytes 12 34 56 78 give 0x12345678.
        long frameInfo = ((long) byteSegment.readUnsignedInt24() << 8) | byteSegment.readUnsignedByte();

        // frameInfo holds 32 bits, and its top 16 must equal i.
        if (frameInfo >>> 16 != i) {
            return false;
        }

        // Because the top 16 bits equal i, this is i's lowest bit. A value of 1 makes frameSize take
        // the encoded number unscaled.
        long versionId = (frameInfo >> 16)
                & 1L;

        boolean version = versionId == 1;
        // Bits 12-15 form the code that resolveBlockSize resolves; bits 8-11 select the
        // sample-rate check further down.
        int frameRate = (int)(frameInfo >> 12) & 0xf;
        int crc32 = (int)(frameInfo >> 8) & 0xf;
        int   encryptionId = (int)(frameInfo >> 4) & 0xf;

        int headerInfo = (int)((frameInfo >> 1) & 7L);
        boolean mirroring = (frameInfo & 1L) == 1L;
        // Codes 0-7 must equal channels minus 1, so code 1 needs 2 channels; codes 8-10 need
        // exactly 2 channels; codes 11-15 always fail.
        if (encryptionId <= 7 ? encryptionId != header.channels - 1 : encryptionId > 10 || header.channels != 2) {
            return false;
        }

        // A zero field accepts any bitsPerSample.
        if (headerInfo != 0 && headerInfo != header.bitsPerSample) {
            return false;
        }

        if (mirroring) {
            return false;
        }

        long trackDuration;
        try {
            trackDuration = byteSegment.readEncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        if (!version) {
            // For example, an encoded 3 with maxBlockSize 4096 gives 12288.
            frameSize.value = trackDuration * header.maxBlockSize;
        } else {
            frameSize.value = trackDuration;
        }

        int senderInfo = resolveBlockSize(frameRate, byteSegment);
        // Code 0 yields -1 and fails, as does any size above maxBlockSize.
        if (senderInfo == -1 || senderInfo > header.maxBlockSize) {
            return false;
        }
        int j;
        // Code 0 skips the check and 1-11 are compared directly with sampleRateKey. Code 12 reads
        // a byte times 1000, so 48 gives 48000. Code 13 reads a short, 14 reads a short times 10,
        // and 15 fails.
        if (crc32 != 0) {
            if (crc32 <= 11) {
                if (crc32 != header.sampleRateKey) {
                    return false;
                }
            } else if (crc32 == 12) {
                j = byteSegment.readUnsignedByte() * 1000;
                if (j != header.sampleRate) {
                    return false;
                }
            } else {
                if (crc32 > 14) {
                    return false;
                }
                j = byteSegment.readUnsignedShort();
                if (crc32 == 14) {
                    j *= 10;
                }
                if (j != header.sampleRate) {
                    return false;
                }
            }
        }

        int expectedCrc = byteSegment.readUnsignedByte();

        // Table-driven checksum over the header bytes before the checksum byte
        int crc = 0;
        // & binds tighter than ^, so each byte is masked to 0-255 before the XOR. The loop stops
        // just before the checksum byte that was read.
        for (j = limit; j < byteSegment.position - 1; j = j + 1) {
            crc = ByteConstants.crc8Table[crc ^ byteSegment.data[j] & 0xff];
        }
        int checksumConstant = ByteConstants.checksumConstant;
        if (expectedCrc != crc) {
            return false;
        }

        return true;
    }

    /**
     * Out-parameter that receives the number stored into frameSize.
     */
    public static final class LongHolder {
        public long value;
    }

    /**
     * Codes 2-5 give 576 shifted left by n-2 (576 to 4608), and codes 8-15 give 256 to 32768.
     * Codes 6 and 7 read one more byte or short and add 1, which advances the segment before any
     * sample-rate bytes.
     */
    public static int resolveBlockSize(int n, ByteSegment byteSegment) {
        switch (n) {
            case 1:
                return 0xc0;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << n - 2;
            case 6:
                return byteSegment.readUnsignedByte() + 1;
            case 7:
                return byteSegment.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << n - 8;
            default:
                return -1;
        }
    }
}

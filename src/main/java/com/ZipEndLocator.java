/*
 * Locates a ZIP end-of-central-directory record by reading a tail of the file and scanning
 * backwards from its end. On success it returns a little-endian buffer starting at the record,
 * paired with the record's absolute file offset. It returns null when the file is too short or no
 * record matches.
 */
package com;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipEndLocator {
    public static Pair findZipEndRecord(RandomAccessFile fileChannel, int maxCommentSize) throws IOException {
        long length = fileChannel.length();
        if (length < 22) {
            return null;
        }
        // The fixed part of the record is 22 bytes, so the read covers 22 bytes plus the smaller
        // of maxCommentSize and the rest of the file. For example, a 100-byte file with a max of
        // 65535 gives a 100-byte buffer at offset 0.
        int min = (int) Math.min(maxCommentSize, length - 22);
        ByteBuffer allocate = ByteBuffer.allocate(min + 22);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        long bufferOffset = length - allocate.capacity();
        fileChannel.seek(bufferOffset);
        fileChannel.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity());
        checkLittleEndian(allocate);
        int recordStart = -1;
        int bufferSize = allocate.capacity();
        if (bufferSize >= 22) {
            int maxCommentLength = Math.min(bufferSize - 22, 65535);
            // Comment lengths are tried from 0 upward, so candidates move back from the last
            // possible start and the record nearest the end wins. The char cast reads the 16-bit
            // length as unsigned.
            for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
                int candidate = (bufferSize - 22) - commentLength;
                // end-of-central-directory signature whose comment length field matches the bytes after it
                if (allocate.getInt(candidate) == 101010256 && ((char) allocate.getShort(candidate + 20)) == commentLength) {
                    recordStart = candidate;
                    break;
                }
            }
        }
        if (recordStart != -1) {
            allocate.position(recordStart);
            // slice() gives a big-endian view running from the record to the buffer's end, so
            // little-endian order must be set again.
            ByteBuffer slice = allocate.slice();
            slice.order(ByteOrder.LITTLE_ENDIAN);
            return Pair.create(slice, Long.valueOf(bufferOffset + recordStart));
        }
        return null;
    }

    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}

package com;

import androidx.media3.common.Metadata;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class Mp3MetadataReader {
    /**
     * If a valid ID3v2 tag is found, returns a {@link Metadata} object containing the decoded
     * tag data. Otherwise returns {@code null}.
     *
     * @param input     An {@link PeekableInput} to read from.
     * @param parseData Whether the frames of the tag should be decoded.
     * @throws IOException If an error occurred reading from the input.
     */
    public static Metadata readId3Metadata(
            PeekableInput input, boolean parseData)
            throws IOException {
        // When parseData is false a filter drops every frame, but tag sizes are still read.
        FrameFilter frameFilter = parseData ? null : Id3TagDecoder.NO_FRAMES;
        ByteSegment scratch = new ByteSegment(10);
        int totalMetadataSize = 0;
        Metadata metadata = null;
        // Back-to-back ID3 tags are all stepped over, and only the first one is decoded.
        while (true) {
            try {
                input.peek(/* offset= */ 0, 10, scratch.data);
            } catch (EOFException e) {
                // Not enough data to read another ID3 header.
                break;
            }
            scratch.setPosition(0);
            int id = scratch.readUnsignedInt24();
            // Three-byte value of the ASCII bytes 'I','D','3'.
            if (id != 4801587) { // "ID3" marker
                break;
            }

            scratch.skipBytes(3); // Skip major version, minor version and flags.
            int framesSize = scratch.readSynchSafeInt();
            // The synchsafe size leaves out the 10-byte header; e.g. frames of 1000 bytes make a
            // 1010-byte tag.
            int tagSize = 10 + framesSize;
            if (metadata == null) {
                byte[] id3Data = new byte[tagSize];
                System.arraycopy(scratch.data, 0, id3Data, 0, 10);
                input.peek(
                        /* offset= */ 10,
                        framesSize,
                        id3Data);
                metadata = new Id3TagDecoder(frameFilter).decode(id3Data, tagSize);
            } else {
                // We need to parse the ID3 tag so that we know the size, but there's no need to parse
                // the data.
                input.advancePeek(framesSize);
            }
            totalMetadataSize += tagSize;
        }

        // Reading only peeked; the peek is reset, then moved past every tag so later reads start
        // at the audio.
        input.resetPeek();
        input.advancePeek(totalMetadataSize);
        // A tag that decoded to no entries is treated the same as having no tag.
        return metadata != null && metadata.a.length != 0 ? metadata : null;
    }

    /**
     * Reads a FLAC seek table metadata block.
     *
     * @param data A {@link ByteSegment} positioned at the start of the block.
     * @return A {@link FlacStreamData.SeekTable} holding the seek points read before the first
     *     placeholder point.
     */
    public static FlacStreamData.SeekTable readSeekTable(
            ByteSegment data) {
        data.skipBytes(1); // Block type.
        int seekTableLength = data.readUnsignedInt24();
        long seekTablePosition = (long) data.position + seekTableLength;
        // Each seek point takes 18 bytes: an 8-byte sample, an 8-byte offset and a 2-byte count.
        // Leftover bytes are skipped after the loop.
        int seekPointCount = seekTableLength / 18;
        long[] pointOffsets = new long[seekPointCount];
        long[] pointTimeUs = new long[seekPointCount];
        for (int i = 0; i < seekPointCount; i++) {
            long timeSample = data.readLong();
            // Stops at the first placeholder and trims both arrays to the points read before it.
            if (timeSample == -1L) { // Placeholder point.
                pointOffsets = Arrays.copyOf(pointOffsets, i);
                pointTimeUs = Arrays.copyOf(pointTimeUs, i);
                break;
            }
            // Despite their names, pointOffsets gets the sample number and pointTimeUs gets the
            // stream offset.
            pointOffsets[i] = timeSample;
            pointTimeUs[i] = data.readLong();
            data.skipBytes(2); // Number of samples.
        }

        // Moves to the end of the block whether or not the loop stopped early.
        data.skipBytes((int) (seekTablePosition - data.position));
        return new FlacStreamData.SeekTable(pointOffsets, pointTimeUs);
    }
}

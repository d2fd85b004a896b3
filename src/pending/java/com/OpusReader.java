/*
 * Recognises the two header packets at the start of an Opus stream and turns them into a track
 * Format. seekToTarget checks each packet's leading bytes. The head packet creates the format, the
 * tags packet merges its comments once as metadata into that format, and any other packet ends
 * header reading. getNextSeekPosition converts a packet's duration into a sample count. tagsSeen
 * carries state between packets until reset(true) clears it.
 */
package com;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends BinarySearchSeeker {

    public static final byte[] OPUS_HEAD = {79, 112, 117, 115, 72, 101, 97, 100};

    public static final byte[] OPUS_TAGS = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean tagsSeen;

    /**
     * Peeks at the segment's next bytes without consuming them, since the read position is
     * restored afterwards; fewer remaining bytes than the magic gives false.
     */
    public static boolean matchesMagic(ByteSegment byteSegment, byte[] magic) {
        if (byteSegment.bytesLeft() < magic.length) {
            return false;
        }
        int position = byteSegment.position;
        byte[] peeked = new byte[magic.length];
        byteSegment.readBytes(0, magic.length, peeked);
        byteSegment.setPosition(position);
        return Arrays.equals(peeked, magic);
    }

    @Override
    public final long getNextSeekPosition(ByteSegment byteSegment) {
        byte[] data = byteSegment.data;
        byte first = data[0];
        // The duration in microseconds comes from the first one or two packet bytes and is scaled
        // to samples, e.g. 20000 us at 48000 Hz gives 960.
        return (sampleRate * OpusHeaderUtil.packetDurationUs(first, data.length > 1 ? data[1] : (byte) 0)) / 1000000;
    }

    @Override
    public final boolean seekToTarget(ByteSegment byteSegment, long position, BinarySearchSeeker.SeekOperationState seekOperationState) throws ParserException {
        if (matchesMagic(byteSegment, OPUS_HEAD)) {
            byte[] copyOf = Arrays.copyOf(byteSegment.data, byteSegment.limit);
            // Byte 9 is masked to read as unsigned, giving a count from 0 to 255.
            int channelCount = copyOf[9] & 255;
            ArrayList initializationData = OpusHeaderUtil.buildInitializationData(copyOf);
            // A format that already exists is kept, so a repeated head packet leaves it unchanged.
            if (seekOperationState.format == null) {
                Format.Builder builder = new Format.Builder();
                builder.sampleMimeType = MimeTypes.normalizeMimeType("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = initializationData;
                seekOperationState.format = new Format(builder);
                return true;
            }
        } else {
            if (!matchesMagic(byteSegment, OPUS_TAGS)) {
                Assertions.checkStateNotNull(seekOperationState.format);
                // A packet matching neither magic, once the format exists, ends header reading;
                // this is the only path that returns false.
                return false;
            }
            Assertions.checkStateNotNull(seekOperationState.format);
            // Only the first tags packet is merged, and later ones are passed over; the magic just
            // matched is skipped before the comment header is read.
            if (!this.tagsSeen) {
                this.tagsSeen = true;
                byteSegment.skipBytes(8);
                Metadata metadata = CommentHeaderUtil.parseComments(ImmutableList3.copyOf(CommentHeaderUtil.readCommentHeader(byteSegment, false, false).comments));
                if (metadata != null) {
                    Format format = seekOperationState.format;
                    Format.Builder builder = format.buildUpon();
                    builder.metadata = metadata.copyWithAppendedEntriesFrom(format.metadata);
                    seekOperationState.format = new Format(builder);
                    return true;
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public final void reset(boolean resetHeaders) {
        super.reset(resetHeaders);
        if (resetHeaders) {
            this.tagsSeen = false;
        }
    }
}

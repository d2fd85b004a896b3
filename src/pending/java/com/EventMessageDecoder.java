/*
 * Decodes an event message payload from the buffer's backing array into Metadata holding one
 * EventMessage. The payload is read as two strings, then two numbers, and the remaining bytes
 * become the message data.
 */
package com;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends AbstractEncoder {
    public EventMessageDecoder(int i) {
        super(i);
    }

    @Override
    public final Metadata parseMetadataBuffer(MetadataInput metadataInputBuffer, ByteBuffer byteBuffer) {
        ByteSegment segment = new ByteSegment(byteBuffer.array(), byteBuffer.limit());
        String schemeIdUri = segment.readString();
        // These getClass calls throw if readString returned null, so both strings must be present.
        schemeIdUri.getClass();
        String value = segment.readString();
        value.getClass();
        long timescale = segment.readNumber();
        long presentationTimeDelta = segment.readNumber();
        // Copies from the segment's current position up to its limit; an empty remainder gives an
        // empty array.
        byte[] messageData = Arrays.copyOfRange(segment.data, segment.position, segment.limit);
        return new Metadata(new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData));
    }
}

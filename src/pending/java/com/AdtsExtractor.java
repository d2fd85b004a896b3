/*
 * Extractor for raw ADTS audio. sniff skips leading ID3 tags and then checks for a run of
 * consecutive ADTS frame headers. init creates the single track on the output. Each read pushes up
 * to 2048 bytes into the shared AdtsPayloadReader. seek resets the reader and the timestamp that
 * the next read applies.
 */
package com;

import java.io.IOException;

public final class AdtsExtractor implements Extractor {
    public ExtractorOutput output;
    public long firstSampleTimestampUs;
    public boolean startedPacket;
    public boolean hasOutputSeekMap = false;
    public final AdtsPayloadReader reader = new AdtsPayloadReader(null, 0, true);
    public final ByteSegment packetBuffer = new ByteSegment(2048);
    /**
     * Stays -1 until the first sniff records where audio starts after the ID3 tags; later sniffs
     * leave it unchanged.
     */
    public long firstFramePosition = -1;
    public final ByteSegment scratch = new ByteSegment(10);
    public final BitArrayReader scratchBits = new BitArrayReader(scratch.data, scratch.data.length);

    @Override // com.Extractor
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        int startPosition = 0;
        // Skip any ID3 tags ("ID3" = 4801587) in front of the first frame.
        while (true) {
            ByteSegment byteSegment = this.scratch;
            extractorInput.a(0, 10, byteSegment.data);
            byteSegment.setPosition(0);
            if (byteSegment.readUnsignedInt24() != 4801587) {
                break;
            }
            byteSegment.skipBytes(3);
            // The tag size is synchsafe (7 bits per byte) and excludes the 10-byte ID3 header, so
            // both are added to startPosition.
            int tagSize = byteSegment.readSynchSafeInt();
            startPosition += tagSize + 10;
            extractorInput.j(tagSize);
        }
        // The peek is rewound and then advanced past all tags, so frame scanning starts at the
        // first byte after them.
        extractorInput.f();
        extractorInput.j(startPosition);
        if (this.firstFramePosition == -1) {
            this.firstFramePosition = startPosition;
        }
        int headerPosition = startPosition;
        int validFrames = 0;
        int validFramesSize = 0;
        do {
            ByteSegment byteSegment2 = this.scratch;
            byte[] data = byteSegment2.data;
            DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
            input.d(data, 0, 2, false);
            byteSegment2.setPosition(0);
            // Masking with 0xFFF6 and comparing with 0xFFF0 requires the 12 sync bits to be set
            // and the two layer bits to be zero, while ignoring the protection bit.
            if ((byteSegment2.readUnsignedShort() & 65526) != 65520) {
                // On a bad sync the scan restarts one byte after the last candidate header, with
                // the peek reset and the run counters cleared.
                headerPosition++;
                input.f = 0;
                input.n(headerPosition, false);
                validFrames = 0;
                validFramesSize = 0;
            } else {
                validFrames++;
                // At least four back-to-back frames totalling more than 188 bytes are needed
                // before the stream is accepted.
                if (validFrames >= 4 && validFramesSize > 188) {
                    return true;
                }
                input.d(byteSegment2.data, 0, 4, false);
                BitArrayReader bitArrayReader = this.scratchBits;
                // The 4 bytes just peeked are header bytes 2 to 5, so bit 14 of them is the start
                // of the 13-bit frame length field.
                bitArrayReader.setPosition(14);
                int frameSize = bitArrayReader.readBits(13);
                // The frame length includes the 6 header bytes already peeked, so a value of 6 or
                // less cannot be real; otherwise the peek jumps to the next header, for example
                // 194 bytes for a 200-byte frame.
                if (frameSize <= 6) {
                    headerPosition++;
                    input.f = 0;
                    input.n(headerPosition, false);
                    validFrames = 0;
                    validFramesSize = 0;
                } else {
                    input.n(frameSize - 6, false);
                    validFramesSize += frameSize;
                }
            }
        } while (headerPosition - startPosition < 8192);
        return false;
    }

    @Override // com.Extractor
    public final void seek(long position, long timeUs) {
        // Clearing startedPacket makes the next read hand the new timeUs to the reader.
        this.startedPacket = false;
        this.reader.reset();
        this.firstSampleTimestampUs = timeUs;
    }

    @Override // com.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
        // A generator built with (0, 1) is used to create the reader's tracks.
        TrackIdGenerator.Generator idGenerator = new TrackIdGenerator.Generator(0, 1);
        AdtsPayloadReader payloadReader = this.reader;
        payloadReader.createTracks(extractorOutput, idGenerator);
        extractorOutput.l();
    }

    @Override // com.Extractor
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        Assertions.p(this.output);
        extractorInput.getLength();
        ByteSegment byteSegment = this.packetBuffer;
        int read = extractorInput.read(byteSegment.data, 0, 2048);
        boolean endOfInput = read == -1;
        // The unseekable seek map is sent once, before the end-of-input check, so even an empty
        // input gets one.
        if (!this.hasOutputSeekMap) {
            this.output.d(new MediaSnapshot.Unseekable(-9223372036854775807L));
            this.hasOutputSeekMap = true;
        }
        if (endOfInput) {
            // -1 marks end of input; 0 asks the caller to keep reading.
            return -1;
        }
        byteSegment.setPosition(0);
        byteSegment.setLimit(read);
        boolean started = this.startedPacket;
        AdtsPayloadReader payloadReader = this.reader;
        if (!started) {
            payloadReader.timeUs = this.firstSampleTimestampUs;
            this.startedPacket = true;
        }
        payloadReader.consume(byteSegment);
        return 0;
    }

    @Override // com.Extractor
    public final void release() {
    }
}

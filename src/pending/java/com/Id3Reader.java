/*
 * Pulls ID3 tags out of a stream and passes them to one output track as metadata samples.
 * createTracks must run first, because consume and packetFinished require output. startSegment
 * opens a tag; consume buffers and checks the ten-byte header, then forwards tag bytes;
 * packetFinished emits the sample once the whole tag has arrived. seek abandons any tag in
 * progress.
 */
package com;

public final class Id3Reader implements StreamReader {

    public final BitBuffer headerBuffer = new BitBuffer(10);

    public SampleOutput output;

    /**
     * This sentinel means no time is known; packetFinished refuses to emit a sample while it is
     * still set.
     */
    public long tagTimeUs = -9223372036854775807L;

    public boolean tagActive;

    /**
     * Whole tag length including the header; zero until the header has been parsed.
     */
    public int tagSize;

    public int bytesRead;

    @Override
    public final void consume(BitBuffer bitBuffer) {
        Checks.checkNotNull(this.output);
        if (!this.tagActive) {
            return;
        }
        int bytesAvailable = bitBuffer.bytesLeft();
        int i = this.bytesRead;
        if (i < 10) {
            int headerBytes = Math.min(bytesAvailable, 10 - i);
            // The copy does not advance bitBuffer. When it completes the header, those bytes stay
            // in bitBuffer and are forwarded with the body.
            System.arraycopy(bitBuffer.data, bitBuffer.position, this.headerBuffer.data, this.bytesRead, headerBytes);
            if (this.bytesRead + headerBytes == 10) {
                this.headerBuffer.setPosition(0);
                if (73 == this.headerBuffer.readUnsignedByte() && 68 == this.headerBuffer.readUnsignedByte() && 51 == this.headerBuffer.readUnsignedByte()) {
                    this.headerBuffer.skipBytes(3);
                    // The stored size excludes the ten header bytes, so they are added back to
                    // give the full tag length.
                    this.tagSize = this.headerBuffer.readSyncSafeInt() + 10;
                    // Header bytes buffered by earlier calls are passed on before the rest of the tag.
                    this.headerBuffer.setPosition(0);
                    // Example: with 6 header bytes seen earlier and 100 arriving now, those 6 come
                    // from headerBuffer here, and the last 4 follow from bitBuffer below because
                    // bytesRead still reads 6.
                    this.output.sampleData(this.bytesRead, this.headerBuffer);
                } else {
                    AlertStrings.warn("Id3Reader", "Discarding invalid ID3 tag");
                    this.tagActive = false;
                    return;
                }
            } else {
                bitBuffer.skipBytes(headerBytes);
                this.bytesRead += headerBytes;
                return;
            }
        }
        // Caps the copy at what remains of the tag; a zero or negative count is passed on as is.
        int min = Math.min(bytesAvailable, this.tagSize - this.bytesRead);
        this.output.sampleData(min, bitBuffer);
        this.bytesRead += min;
    }

    @Override
    public final void seek() {
        this.tagActive = false;
        this.tagTimeUs = -9223372036854775807L;
    }

    @Override
    public final void packetFinished(boolean z) {
        Checks.checkNotNull(this.output);
        if (this.tagActive) {
            int i = this.tagSize;
            if (i != 0) {
                // Emits only when the count matches exactly; a partial tag stays active for the
                // next packet.
                if (this.bytesRead == i) {
                    Checks.checkState(this.tagTimeUs != -9223372036854775807L);
                    this.output.sampleMetadata(this.tagTimeUs, 1, this.tagSize, 0, null);
                    this.tagActive = false;
                }
            }
        }
    }

    @Override
    public final void createTracks(OutputSink sink, StreamPayload.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        SampleOutput trackOutput = sink.track(idGenerator.trackId, 5);
        this.output = trackOutput;
        androidx.media3.common.Format.Builder formatBuilder = new androidx.media3.common.Format.Builder();
        idGenerator.checkInitialized();
        formatBuilder.a = idGenerator.formatId;
        formatBuilder.l = MimeTypeUtils.normalize("application/id3");
        trackOutput.format(new androidx.media3.common.Format(formatBuilder));
    }

    @Override
    public final void startSegment(int i, long j) {
        if ((i & 4) != 0) {
            this.tagActive = true;
            this.tagTimeUs = j;
            this.tagSize = 0;
            this.bytesRead = 0;
        }
    }
}

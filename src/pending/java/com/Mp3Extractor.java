/*
 * Extractor that recognises a stream by skipping leading tags and finding four consecutive frames
 * marked by a sync word, then passes raw input in chunks of up to 16384 bytes to an
 * ElementaryStreamReader. init sets up the reader's tracks and reports the stream as unseekable;
 * seek resets the reader and the started flag, so the next read restarts timing from zero.
 */
package com;

import java.io.IOException;

public final class Mp3Extractor implements Extractor {
    public final ElementaryStreamReader payloadReader;
    public final ByteSegment sampleBuffer = new ByteSegment(16384);
    public boolean started;

    public Mp3Extractor() {
        this.payloadReader = new ElementaryStreamReader(null, 0);
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        // Ten bytes hold a tag header; the frame checks reuse the first seven.
        ByteSegment byteSegment = new ByteSegment(10);
        int startPosition = 0;
        DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
        // Skip any leading ID3 tags.
        while (true) {
            input.peekFully(byteSegment.data, 0, 10, false);
            byteSegment.setPosition(0);
            if (byteSegment.readUnsignedInt24() != 4801587) {
                break;
            }
            byteSegment.skipBytes(3);
            int size = byteSegment.readSynchSafeInt();
            // Each tag adds its body size plus its 10-byte header, so a tag of size 100 moves
            // startPosition to 110.
            startPosition += size + 10;
            input.advancePeekPosition(size, false);
        }
        input.peekPosition = 0;
        input.advancePeekPosition(startPosition, false);
        int validFrames = 0;
        int headerPosition = startPosition;
        // Look for four consecutive frames starting with a sync word.
        while (true) {
            input.peekFully(byteSegment.data, 0, 7, false);
            byteSegment.setPosition(0);
            int syncWord = byteSegment.readUnsignedShort();
            if (syncWord != 44096 && syncWord != 44097) {
                // On a mismatch the peek rewinds and the search restarts one byte further on with
                // the frame count cleared, giving up once 8192 bytes past the tags have been
                // tried.
                input.peekPosition = 0;
                headerPosition++;
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                input.advancePeekPosition(headerPosition, false);
                validFrames = 0;
                continue;
            }
            validFrames++;
            if (validFrames >= 4) {
                return true;
            }
            byte[] bArr = byteSegment.data;
            int frameSize;
            if (bArr.length < 7) {
                frameSize = -1;
            } else {
                int headerSize = 7;
                // Bytes 2 and 3 give the size with a 4-byte header; 65535 there means a 24-bit
                // size in bytes 4 to 6 with a 7-byte header, and sync word 44097 adds 2 more.
                // Bytes 0x01 and 0x00 under 44097 give 256 + 6 = 262.
                int size = (bArr[3] & 255) | ((bArr[2] & 255) << 8);
                if (size == 65535) {
                    size = (bArr[6] & 255) | ((bArr[4] & 255) << 16) | ((bArr[5] & 255) << 8);
                } else {
                    headerSize = 4;
                }
                if (syncWord == 44097) {
                    headerSize += 2;
                }
                frameSize = size + headerSize;
            }
            if (frameSize == -1) {
                return false;
            }
            // Seven header bytes are already peeked, so a 262-byte frame advances 255 more to
            // reach the next candidate.
            input.advancePeekPosition(frameSize - 7, false);
        }
    }

    @Override
    public final void seek(long j, long j2) {
        this.started = false;
        this.payloadReader.seek();
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        TrackIdGenerator.Generator generator = new TrackIdGenerator.Generator(0, 1);
        this.payloadReader.createTracks(extractorOutput, generator);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        ByteSegment byteSegment = this.sampleBuffer;
        int read = extractorInput.read(byteSegment.data, 0, 16384);
        if (read == -1) {
            return -1;
        }
        byteSegment.setPosition(0);
        // The limit keeps the reader within the bytes actually read in this chunk.
        byteSegment.setLimit(read);
        if (!this.started) {
            this.payloadReader.timeUs = 0L;
            this.started = true;
        }
        this.payloadReader.consume(byteSegment);
        return 0;
    }

    @Override
    public final void release() {
    }
}

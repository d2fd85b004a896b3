/*
 * Splits an AC-3 or E-AC-3 byte stream into frames and passes each one to a TrackOutput. consume
 * runs a three-state machine over each buffer: state 0 looks for the two sync bytes, and state 1
 * gathers a fixed 128-byte header, parses it and publishes a new format when the parsed values
 * differ from the stored one. State 2 then forwards the rest of the frame and emits its sample
 * metadata. initTrack must run before consume, and setStartTimeUs must supply a time before the
 * first frame completes; progress is kept in fields, so a frame may span several calls.
 */
package com;

public final class Ac3Reader implements AudioReader {
    public String formatId;
    public TrackOutput trackOutput;
    /**
     * Bytes of the current frame taken so far, with the sync word and header included; it is set
     * to 2 when a sync word is found, then checked against 128 in state 1 and against frameSize in
     * state 2.
     */
    public int bytesRead;
    /**
     * True when the last byte seen during the search was 0x0B, so a following 0x77 completes the
     * sync word; it keeps its value across consume calls, so a sync word split between two buffers
     * is still found.
     */
    public boolean skipping;
    public long sampleDurationUs;
    public androidx.media3.common.Format format;
    /**
     * Full frame length in bytes, taken from the latest header, including the 128 header bytes
     * that are forwarded first.
     */
    public int frameSize;
    /**
     * Holds the header for bit-level parsing; the header is always read at this fixed 128-byte
     * length, whatever the frame size.
     */
    public final BitArrayReader headerBits = new BitArrayReader(new byte[128], 128);
    public final ByteSegment headerBuffer = new ByteSegment(this.headerBits.data);
    /**
     * 0 searches for the sync word, 1 fills and parses the header, and 2 forwards the frame body.
     */
    public int state = 0;
    /**
     * The start value -9223372036854775807 marks that no time has been set; a frame that completes
     * while timeUs holds it fails the state check.
     */
    public long timeUs = -9223372036854775807L;
    public final String language;
    public final int channelCount;

    public Ac3Reader() {
        this(null, 0);
    }

    @Override // com.AudioReader
    public final void consume(ByteSegment input) {
        // trackOutput is set by initTrack, so that call must come first.
        Assertions.checkNotNull(this.trackOutput);
        // Each pass works in the current state; a change of state takes effect on the next pass,
        // and the loop ends only when the buffer is drained.
        while (input.bytesLeft() > 0) {
            int state = this.state;
            ByteSegment headerBuffer = this.headerBuffer;
            boolean z = true;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        continue;
                    }
                    // Caps the copy at the bytes still missing from the frame, so bytes of the
                    // next frame stay in the input; e.g. frameSize 1536, bytesRead 1400 and 500
                    // bytes left forwards 136.
                    int min = Math.min(input.bytesLeft(), this.frameSize - this.bytesRead);
                    this.trackOutput.sampleData(min, input);
                    if ((this.bytesRead += min) == this.frameSize) {
                        if (this.timeUs == -9223372036854775807L) {
                            z = false;
                        }
                        // Fails when timeUs still holds the unset marker, as it does after
                        // construction or reset with no start time given.
                        Assertions.checkState(z);
                        // Emits the finished frame with flag value 1, its full size and offset 0,
                        // stamped with the current time.
                        this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                        this.timeUs += this.sampleDurationUs;
                        this.state = 0;
                    }
                    continue;
                }
                byte[] headerData = headerBuffer.data;
                // Reads at most 128 bytes in total; bytesRead starts at 2 because the sync bytes
                // are already in the array, so the first pass copies at most 126.
                int min = Math.min(input.bytesLeft(), 128 - this.bytesRead);
                input.readBytes(this.bytesRead, min, headerData);
                if ((this.bytesRead += min) == 128) {
                    // Parse the AC-3 or E-AC-3 sync frame header.
                    BitArrayReader bitArrayReader = this.headerBits;
                    // Peeks at the stream id: skipping the first 40 bits reaches a 5-bit field,
                    // and values above 10 select the E-AC-3 layout; the bit position is then
                    // restored so both branches start at bit 0.
                    bitArrayReader.setBitPosition(0);
                    int bitPosition = bitArrayReader.getBitPosition();
                    bitArrayReader.skipBits(40);
                    boolean isEac3 = bitArrayReader.readBits(5) > 10;
                    bitArrayReader.setBitPosition(bitPosition);
                    int[] channelCounts = Ac3Util.CHANNEL_COUNTS;
                    int[] sampleRates = Ac3Util.SAMPLE_RATES;
                    int newFrameSize;
                    int sampleRate;
                    int sampleCount;
                    int channels;
                    String mimeType;
                    int bitrate;
                    if (isEac3) {
                        // For E-AC-3, skips the 16-bit sync word and reads a 2-bit stream type;
                        // the raw value 3 is kept as -1.
                        bitArrayReader.skipBits(16);
                        int streamType;
                        switch (bitArrayReader.readBits(2)) {
                            case 0:
                                streamType = 0;
                                break;
                            case 1:
                                streamType = 1;
                                break;
                            case 2:
                                streamType = 2;
                                break;
                            default:
                                streamType = -1;
                                break;
                        }
                        bitArrayReader.skipBits(3);
                        // The 11-bit field counts two-byte units minus one; e.g. 767 gives (767 +
                        // 1) * 2 = 1536 bytes.
                        newFrameSize = (bitArrayReader.readBits(11) + 1) * 2;
                        int sampleRateCode = bitArrayReader.readBits(2);
                        int numBlocks;
                        int numBlocksCode;
                        // Code 3 takes the rate from the half-rate table using two more bits and
                        // fixes six blocks; other codes read a 2-bit block-count code instead.
                        if (sampleRateCode == 3) {
                            sampleRate = Ac3Util.HALF_SAMPLE_RATES[bitArrayReader.readBits(2)];
                            numBlocksCode = 3;
                            numBlocks = 6;
                        } else {
                            numBlocksCode = bitArrayReader.readBits(2);
                            numBlocks = Ac3Util.NUM_BLOCKS[numBlocksCode];
                            sampleRate = sampleRates[sampleRateCode];
                        }
                        sampleCount = numBlocks * 256;
                        // Bits per second, worked out as frameSize * 8 * sampleRate / (numBlocks *
                        // 256) and reduced; e.g. 1536 bytes at 48000 Hz with six blocks gives 1536
                        // * 48000 / 192 = 384000.
                        bitrate = newFrameSize * sampleRate / (numBlocks * 32);
                        int channelMode = bitArrayReader.readBits(3);
                        int lfeOn = bitArrayReader.readBit() ? 1 : 0;
                        channels = channelCounts[channelMode] + lfeOn;
                        // The fields from here on are walked only to reach the last flags, which
                        // choose the MIME type. Each set flag bit is followed by a fixed-width
                        // field that is skipped, so every read must match the header layout or
                        // later reads land on the wrong bits.
                        bitArrayReader.skipBits(10);
                        if (bitArrayReader.readBit()) {
                            bitArrayReader.skipBits(8);
                        }
                        if (channelMode == 0) {
                            bitArrayReader.skipBits(5);
                            if (bitArrayReader.readBit()) {
                                bitArrayReader.skipBits(8);
                            }
                        }
                        if (streamType == 1 && bitArrayReader.readBit()) {
                            bitArrayReader.skipBits(16);
                        }
                        if (bitArrayReader.readBit()) {
                            if (channelMode > 2) {
                                bitArrayReader.skipBits(2);
                            }
                            if ((channelMode & 1) != 0 && channelMode > 2) {
                                bitArrayReader.skipBits(6);
                            }
                            if ((channelMode & 4) != 0) {
                                bitArrayReader.skipBits(6);
                            }
                            if (lfeOn != 0 && bitArrayReader.readBit()) {
                                bitArrayReader.skipBits(5);
                            }
                            if (streamType == 0) {
                                if (bitArrayReader.readBit()) {
                                    bitArrayReader.skipBits(6);
                                }
                                if (channelMode == 0 && bitArrayReader.readBit()) {
                                    bitArrayReader.skipBits(6);
                                }
                                if (bitArrayReader.readBit()) {
                                    bitArrayReader.skipBits(6);
                                }
                                // Types 1 and 2 skip fixed widths; type 3 reads a 5-bit length,
                                // walks its optional fields, then skips (length + 2) * 8 more bits
                                // and realigns to a byte, so e.g. a length of 4 skips 48 bits.
                                int mixingType = bitArrayReader.readBits(2);
                                if (mixingType == 1) {
                                    bitArrayReader.skipBits(5);
                                } else if (mixingType == 2) {
                                    bitArrayReader.skipBits(12);
                                } else if (mixingType == 3) {
                                    int mixingLength = bitArrayReader.readBits(5);
                                    if (bitArrayReader.readBit()) {
                                        bitArrayReader.skipBits(5);
                                        if (bitArrayReader.readBit()) {
                                            bitArrayReader.skipBits(4);
                                        }
                                        if (bitArrayReader.readBit()) {
                                            bitArrayReader.skipBits(4);
                                        }
                                        if (bitArrayReader.readBit()) {
                                            bitArrayReader.skipBits(4);
                                        }
                                        if (bitArrayReader.readBit()) {
                                            bitArrayReader.skipBits(4);
                                        }
                                        if (bitArrayReader.readBit()) {
                                            bitArrayReader.skipBits(4);
                                        }
                                        if (bitArrayReader.readBit()) {
                                            bitArrayReader.skipBits(4);
                                        }
                                        if (bitArrayReader.readBit()) {
                                            bitArrayReader.skipBits(4);
                                        }
                                        if (bitArrayReader.readBit()) {
                                            if (bitArrayReader.readBit()) {
                                                bitArrayReader.skipBits(4);
                                            }
                                            if (bitArrayReader.readBit()) {
                                                bitArrayReader.skipBits(4);
                                            }
                                        }
                                    }
                                    if (bitArrayReader.readBit()) {
                                        bitArrayReader.skipBits(5);
                                        if (bitArrayReader.readBit()) {
                                            bitArrayReader.skipBits(7);
                                            if (bitArrayReader.readBit()) {
                                                bitArrayReader.skipBits(8);
                                            }
                                        }
                                    }
                                    bitArrayReader.skipBits((mixingLength + 2) * 8);
                                    bitArrayReader.alignToByte();
                                }
                                if (channelMode < 2) {
                                    if (bitArrayReader.readBit()) {
                                        bitArrayReader.skipBits(14);
                                    }
                                    if (channelMode == 0 && bitArrayReader.readBit()) {
                                        bitArrayReader.skipBits(14);
                                    }
                                }
                                // With numBlocksCode 0, a single 5-bit value is skipped; otherwise
                                // each of the numBlocks blocks has its own flag and optional 5
                                // bits.
                                if (bitArrayReader.readBit()) {
                                    if (numBlocksCode == 0) {
                                        bitArrayReader.skipBits(5);
                                    } else {
                                        for (int block = 0; block < numBlocks; block++) {
                                            if (bitArrayReader.readBit()) {
                                                bitArrayReader.skipBits(5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (bitArrayReader.readBit()) {
                            bitArrayReader.skipBits(5);
                            if (channelMode == 2) {
                                bitArrayReader.skipBits(4);
                            }
                            if (channelMode >= 6) {
                                bitArrayReader.skipBits(2);
                            }
                            if (bitArrayReader.readBit()) {
                                bitArrayReader.skipBits(8);
                            }
                            if (channelMode == 0 && bitArrayReader.readBit()) {
                                bitArrayReader.skipBits(8);
                            }
                            if (sampleRateCode < 3) {
                                bitArrayReader.advanceBit();
                            }
                        }
                        if (streamType == 0 && numBlocksCode != 3) {
                            bitArrayReader.advanceBit();
                        }
                        // For stream type 2, the 6-bit field is always present when numBlocksCode
                        // is 3 and otherwise only when its flag is set; short-circuiting keeps the
                        // flag read conditional.
                        if (streamType == 2 && (numBlocksCode == 3 || bitArrayReader.readBit())) {
                            bitArrayReader.skipBits(6);
                        }
                        // The order matters: each 6-bit or 8-bit value is read only if the checks
                        // before it passed, and only a set flag followed by the values 1 and 1
                        // chooses the other MIME string.
                        if (bitArrayReader.readBit() && bitArrayReader.readBits(6) == 1 && bitArrayReader.readBits(8) == 1) {
                            mimeType = "";
                        } else {
                            mimeType = "audio/eac3";
                        }
                    } else {
                        // For plain AC-3, skips the 16-bit sync word and 16-bit CRC to reach the
                        // 2-bit sample-rate code.
                        bitArrayReader.skipBits(32);
                        int sampleRateCode = bitArrayReader.readBits(2);
                        // Sample-rate code 3 leaves the MIME type null and, further down, the
                        // sample rate -1.
                        mimeType = sampleRateCode == 3 ? null : "audio/ac3";
                        int frameSizeCode = bitArrayReader.readBits(6);
                        // Two frame-size codes share each bitrate entry; e.g. code 29 uses index
                        // 14, and the table value is multiplied by 1000.
                        int bitrateIndex = frameSizeCode / 2;
                        bitrate = Ac3Util.BITRATES[bitrateIndex] * 1000;
                        newFrameSize = Ac3Util.getFrameSize(sampleRateCode, frameSizeCode);
                        bitArrayReader.skipBits(8);
                        int channelMode = bitArrayReader.readBits(3);
                        // Odd modes other than 1, modes with bit value 4 set, and mode 2 each
                        // carry 2 more bits before the LFE flag; e.g. mode 7 skips 4 bits.
                        if ((channelMode & 1) != 0 && channelMode != 1) {
                            bitArrayReader.skipBits(2);
                        }
                        if ((channelMode & 4) != 0) {
                            bitArrayReader.skipBits(2);
                        }
                        if (channelMode == 2) {
                            bitArrayReader.skipBits(2);
                        }
                        sampleRate = sampleRateCode < 3 ? sampleRates[sampleRateCode] : -1;
                        int lfeOn = bitArrayReader.readBit() ? 1 : 0;
                        channels = channelCounts[channelMode] + lfeOn;
                        sampleCount = 1536;
                    }
                    androidx.media3.common.Format format = this.format;
                    // A new format is built and published only for the first header or when
                    // channels, sampleRate or mimeType no longer equal the stored format's A, B
                    // and m fields, so repeated identical headers do not trigger setFormat.
                    if (format == null || channels != format.A || sampleRate != format.B || !ByteConstants.areEqual(mimeType, format.m)) {
                        androidx.media3.common.Format.Builder builder = new androidx.media3.common.Format.Builder();
                        builder.a = this.formatId;
                        builder.l = MimeTypes.getTrackType(mimeType);
                        builder.z = channels;
                        builder.A = sampleRate;
                        builder.d = this.language;
                        builder.f = this.channelCount;
                        builder.h = bitrate;
                        // The bitrate goes into one more builder field only for plain AC-3.
                        if ("audio/ac3".equals(mimeType)) {
                            builder.g = bitrate;
                        }
                        androidx.media3.common.Format newFormat = this.format = new androidx.media3.common.Format(builder);
                        this.trackOutput.setFormat(newFormat);
                    }
                    this.frameSize = newFrameSize;
                    // e.g. 1536 samples with a B value of 48000 gives 32000 µs per frame.
                    this.sampleDurationUs = sampleCount * 1000000L / this.format.B;
                    headerBuffer.setPosition(0);
                    // The buffered header, sync word included, goes out first so the sample holds
                    // the whole frame; state 2 then forwards frameSize - 128 more bytes.
                    this.trackOutput.sampleData(128, headerBuffer);
                    this.state = 2;
                }
                continue;
            }
            // Look for the 0x0B 0x77 sync word.
            while (input.bytesLeft() > 0) {
                if (!this.skipping) {
                    this.skipping = input.readUnsignedByte() == 11;
                    continue;
                }
                int readUnsignedByte = input.readUnsignedByte();
                if (readUnsignedByte == 119) {
                    this.skipping = false;
                    this.state = 1;
                    byte[] bArr = headerBuffer.data;
                    // Writes the sync word into the header so the frame forwarded later starts
                    // with it.
                    bArr[0] = 11;
                    bArr[1] = 119;
                    this.bytesRead = 2;
                    break;
                }
                // A byte that does not match re-arms the search only if it is itself 0x0B, so 0x0B
                // 0x0B 0x77 is still found.
                this.skipping = readUnsignedByte == 11;
            }
        }
    }

    @Override // com.AudioReader
    public final void reset() {
        // Returns to the sync search and clears the start time but keeps format and frameSize, so
        // an identical header after a reset does not publish the format again.
        this.state = 0;
        this.bytesRead = 0;
        this.skipping = false;
        this.timeUs = -9223372036854775807L;
    }

    /**
     * Does nothing; a stream break leaves the parsing state as it is.
     */
    @Override // com.AudioReader
    public final void onDiscontinuity(boolean z) {
    }

    @Override // com.AudioReader
    public final void initTrack(ExtractorOutput extractorOutput, TrackIdGenerator.Info idGenerator) {
        // Takes the format id after the first generateTrackId and the track id after the second,
        // then opens the output track with 1 as the second argument.
        idGenerator.ensureInitialized();
        idGenerator.generateTrackId();
        this.formatId = idGenerator.formatId;
        idGenerator.generateTrackId();
        this.trackOutput = extractorOutput.track(idGenerator.trackId, 1);
    }

    @Override // com.AudioReader
    public final void setStartTimeUs(int i, long timeUs) {
        this.timeUs = timeUs;
    }

    public Ac3Reader(String str, int i) {
        this.language = str;
        this.channelCount = i;
    }
}

/*
 * Parses an MPEG-2 video elementary stream. Each consume call forwards all of its bytes to the
 * track output, then scans for start codes in order to build the sequence header, pass user-data
 * units to the optional SEI reader, and cut samples at picture and sequence-header boundaries. The
 * first complete sequence header gives the track format and the frame duration, and consume emits
 * samples only after that. Timestamps come from seek, or else they advance one frame duration per
 * picture. createTracks must run before consume or flush.
 */
package com;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements AudioReader {
    /**
     * Frame rates in frames per second, indexed by the four-bit frame rate code minus one; codes 1
     * to 8 map here, and any other code gives a zero frame duration.
     */
    public static final double[] FRAME_RATES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};
    /**
     * Total bytes passed to consume since the last reset; each sample size is a difference from
     * totalSampleBytesRead.
     */
    public long bytesRead;
    /**
     * Holds partial start-code matches between consume calls, so a code split across two buffers
     * is still found.
     */
    public final boolean[] prefixFlags;
    public String sampleMediaType;
    public final SeiReader seiReader;
    public boolean started;
    public long totalSampleBytesRead;
    public TrackOutput trackOutput;
    public boolean hasSequenceHeader;
    public boolean groupStart;
    /**
     * True when the last boundary code was a picture, which means a picture sample is open and
     * ends at the next boundary.
     */
    public boolean lastWasPictureStart;
    public final SequenceHeaderBuffer sequenceHeader;

    /**
     * Collects the bytes of the sequence header, plus any extension that follows it, until the
     * next start code completes it.
     */
    public static final class SequenceHeaderBuffer {
        public static final byte[] START_CODE = {0, 0, 1};
        public byte[] data;
        public boolean isFilling;
        public int length;
        /**
         * Offset in data where the sequence extension starts, or 0 when none has been seen; the
         * frame-rate extension byte is read 9 bytes after it.
         */
        public int sampleRateExtensionIndex;

        public final void append(int i, int i2, byte[] bArr) {
            if (!(this.isFilling)) {
                return;
            }
            // The array grows to double the needed size, so holding 120 bytes and adding 20 to a
            // 128-byte array reallocates it to 280.
            int i3 = i2 - i;
            int length = this.data.length;
            int i4 = this.length;
            if (length < i4 + i3) {
                this.data = Arrays.copyOf(this.data, (i4 + i3) * 2);
            }
            System.arraycopy(bArr, i, this.data, this.length, i3);
            this.length += i3;
        }
    }

    /**
     * Microseconds per frame, taken from the sequence header and used to advance currentTimeUs
     * when no seek time is pending.
     */
    public long frameDurationUs;
    public final ByteBufferWriter seiBuffer;
    public final ByteSegment seiPayload;
    /**
     * Set by seek and used at the next sample start; the negative sentinel means unset.
     */
    public long pendingTimeUs;
    public long currentTimeUs;

    public Mpeg2VideoReader(SeiReader seiReader) {
        this.seiReader = seiReader;
        this.prefixFlags = new boolean[4];
        SequenceHeaderBuffer sequenceHeaderBuffer = new SequenceHeaderBuffer();
        sequenceHeaderBuffer.data = new byte[128];
        this.sequenceHeader = sequenceHeaderBuffer;
        // User-data units are collected only when an SEI reader is present.
        if (seiReader != null) {
            this.seiBuffer = new ByteBufferWriter(178);
            this.seiPayload = new ByteSegment();
        } else {
            this.seiBuffer = null;
            this.seiPayload = null;
        }
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }

    @Override // com.AudioReader
    public final void consume(ByteSegment byteSegment) {
        // Fails if createTracks has not yet set the track output.
        Assertions.checkInitialized(this.trackOutput);
        int position = byteSegment.position;
        int limit = byteSegment.limit;
        byte[] data = byteSegment.data;
        this.bytesRead += (long) byteSegment.bytesLeft();
        // Every byte goes to the output up front; the scan below only decides where samples begin
        // and end.
        this.trackOutput.sampleData(byteSegment.bytesLeft(), byteSegment);
        while (true) {
            int startCodeOffset = NalUnitUtil.findStartCode(data, position, limit, this.prefixFlags);
            SequenceHeaderBuffer sequenceHeader = this.sequenceHeader;
            ByteBufferWriter seiBuffer = this.seiBuffer;
            // No start code is left, so the rest of the buffer belongs to whatever unit is still
            // being collected.
            if (startCodeOffset == limit) {
                if (!this.hasSequenceHeader) {
                    sequenceHeader.append(position, limit, data);
                }
                if (seiBuffer != null) {
                    seiBuffer.append(position, limit, data);
                }
                return;
            }
            // A start code is the bytes 00 00 01, so the code value is the byte after them, and
            // the next scan resumes at that byte.
            int nextPosition = startCodeOffset + 3;
            int startCodeValue = byteSegment.data[nextPosition] & 255;
            int lengthToStartCode = startCodeOffset - position;
            if (!this.hasSequenceHeader) {
                if (lengthToStartCode > 0) {
                    sequenceHeader.append(position, startCodeOffset, data);
                }
                // A negative distance means the start code began in the previous buffer, so its
                // leading bytes were already appended and must be trimmed off.
                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                if (sequenceHeader.isFilling) {
                    int headerLength = sequenceHeader.length -= bytesAlreadyPassed;
                    // 181 (0xB5) is the extension start code that may follow the sequence header
                    if (sequenceHeader.sampleRateExtensionIndex != 0 || startCodeValue != 181) {
                        sequenceHeader.isFilling = false;
                        String str = this.sampleMediaType;
                        str.getClass();
                        byte[] copyOf = Arrays.copyOf(sequenceHeader.data, sequenceHeader.length);
                        // Width is 12 bits from byte 4 and the high nibble of byte 5, and height
                        // is 12 bits from the low nibble of byte 5 and byte 6; bytes 0x2D 0x01
                        // 0xE0 give 720 by 480.
                        int firstByte = copyOf[4] & 255;
                        byte secondByte = copyOf[5];
                        int thirdByte = copyOf[6] & 255;
                        int width = (secondByte & 255) >> 4 | firstByte << 4;
                        int height = thirdByte | (secondByte & 15) << 8;
                        int aspectRatioCode = (copyOf[7] & 240) >> 4;
                        float pixelWidthHeightRatio;
                        // Aspect codes 2, 3 and 4 give display ratios of 4:3, 16:9 and 2.21:1,
                        // which are turned into a pixel ratio; 16:9 at 720 by 480 gives
                        // 480*16/(720*9), about 1.185. Any other code means square pixels.
                        if (aspectRatioCode != 2) {
                            if (aspectRatioCode != 3) {
                                if (aspectRatioCode != 4) {
                                    pixelWidthHeightRatio = 1.0f;
                                } else {
                                    pixelWidthHeightRatio = (float) (height * 121) / (width * 100);
                                }
                            } else {
                                pixelWidthHeightRatio = (float) (height * 16) / (width * 9);
                            }
                        } else {
                            pixelWidthHeightRatio = (float) (height * 4) / (width * 3);
                        }
                        androidx.media3.common.Format.Builder formatBuilder = new androidx.media3.common.Format.Builder();
                        formatBuilder.a = str;
                        formatBuilder.l = MimeTypes.normalizeMimeType("video/mpeg2");
                        formatBuilder.r = width;
                        formatBuilder.s = height;
                        formatBuilder.v = pixelWidthHeightRatio;
                        formatBuilder.o = Collections.singletonList(copyOf);
                        androidx.media3.common.Format format = new androidx.media3.common.Format(formatBuilder);
                        // Frame rate codes 1 to 8 pick a table entry. The extension byte's two-bit
                        // n and five-bit d scale that rate by (n+1)/(d+1) when the two differ.
                        int frameRateCode = (copyOf[7] & 15) - 1;
                        long durationUs;
                        if (frameRateCode >= 0 && frameRateCode < 8) {
                            double frameRate = FRAME_RATES[frameRateCode];
                            byte extensionByte = copyOf[sequenceHeader.sampleRateExtensionIndex + 9];
                            int frameRateExtensionN = (extensionByte & 96) >> 5;
                            int frameRateExtensionD = extensionByte & 31;
                            if (frameRateExtensionN != frameRateExtensionD) {
                                frameRateExtensionD++;
                                frameRate = (frameRateExtensionN + 1.0) / frameRateExtensionD * frameRate;
                            }
                            // 25 frames per second gives 40000 microseconds per frame.
                            durationUs = (long) (1E06 / frameRate);
                        } else {
                            durationUs = 0L;
                        }
                        Pair pair = Pair.create(format, durationUs);
                        this.trackOutput.setFormat((androidx.media3.common.Format) pair.first);
                        this.frameDurationUs = (Long) pair.second;
                        this.hasSequenceHeader = true;
                    } else {
                        // Records where the extension begins and puts back the three start-code
                        // bytes, which the scan skips; the code value byte is appended by the next
                        // pass.
                        sequenceHeader.sampleRateExtensionIndex = headerLength;
                        sequenceHeader.append(0, 3, SequenceHeaderBuffer.START_CODE);
                    }
                } else {
                    // 179 (0xB3) starts a sequence header
                    if (startCodeValue == 179) {
                        sequenceHeader.isFilling = true;
                    }
                    // The start-code bytes are appended so that a header starting here keeps them;
                    // append ignores them while no header is being filled.
                    sequenceHeader.append(0, 3, SequenceHeaderBuffer.START_CODE);
                }
            }
            if (seiBuffer != null) {
                int bytesAlreadyPassed;
                if (lengthToStartCode > 0) {
                    seiBuffer.append(position, startCodeOffset, data);
                    bytesAlreadyPassed = 0;
                } else {
                    bytesAlreadyPassed = -lengthToStartCode;
                }
                // When rewind returns true, the collected user-data unit is unescaped and handed
                // to the SEI reader with the current picture time.
                if (seiBuffer.rewind(bytesAlreadyPassed)) {
                    int unescapedLength = NalUnitUtil.getUnescapedLength(seiBuffer.data, seiBuffer.length);
                    int sdkVersion = SystemInfo.sdkVersion;
                    byte[] seiData = seiBuffer.data;
                    ByteSegment seiPayload = this.seiPayload;
                    seiPayload.reset(seiData, unescapedLength);
                    this.seiReader.consume(this.currentTimeUs, seiPayload);
                }
                // 178 (0xB2) is the user data start code
                if (startCodeValue == 178 && byteSegment.data[startCodeOffset + 2] == 1) {
                    seiBuffer.start(startCodeValue);
                }
            }
            // 0 starts a picture, 179 (0xB3) a sequence header, 184 (0xB8) a group of pictures
            if (startCodeValue != 0 && startCodeValue != 179) {
                if (startCodeValue == 184) {
                    this.groupStart = true;
                }
            } else {
                // Bytes from this start code to the buffer end; they are already counted in
                // bytesRead but belong to the next sample.
                int bytesPastStartCode = limit - startCodeOffset;
                if (this.lastWasPictureStart && this.hasSequenceHeader) {
                    long j2 = this.currentTimeUs;
                    if (j2 != -9223372036854775807L) {
                        // A group-of-pictures header seen since the sample started marks the
                        // sample with flag 1.
                        int i13 = this.groupStart ? 1 : 0;
                        // The sample runs from its start up to this code, so bytesRead 5000,
                        // totalSampleBytesRead 1000 and 200 bytes past the code give 3800.
                        int size = (int) (this.bytesRead - this.totalSampleBytesRead) - bytesPastStartCode;
                        this.trackOutput.sampleMetadata(j2, i13, size, bytesPastStartCode, null);
                    }
                }
                // A new sample starts at the first boundary and after each picture, so a sequence
                // header followed by a picture forms one sample.
                if (!this.started || this.lastWasPictureStart) {
                    this.totalSampleBytesRead = this.bytesRead - bytesPastStartCode;
                    // A pending seek time is used first. Otherwise the time moves one frame past
                    // the current time, and it stays unset while no time is known.
                    long j3 = this.pendingTimeUs;
                    if (j3 == -9223372036854775807L) {
                        long j4 = this.currentTimeUs;
                        if (j4 != -9223372036854775807L) {
                            j3 = j4 + this.frameDurationUs;
                        } else {
                            j3 = -9223372036854775807L;
                        }
                    }
                    this.currentTimeUs = j3;
                    this.groupStart = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.started = true;
                }
                this.lastWasPictureStart = startCodeValue == 0;
            }
            position = nextPosition;
        }
    }

    @Override // com.AudioReader
    public final void reset() {
        NalUnitUtil.clearPrefixFlags(this.prefixFlags);
        SequenceHeaderBuffer sequenceHeaderBuffer = this.sequenceHeader;
        sequenceHeaderBuffer.isFilling = false;
        sequenceHeaderBuffer.length = 0;
        sequenceHeaderBuffer.sampleRateExtensionIndex = 0;
        ByteBufferWriter byteBufferWriter = this.seiBuffer;
        if (byteBufferWriter != null) {
            byteBufferWriter.reset();
        }
        this.bytesRead = 0L;
        this.started = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }

    @Override // com.AudioReader
    public final void flush(boolean z) {
        Assertions.checkInitialized(this.trackOutput);
        // At the end of input, the open sample is closed with every byte read since it started.
        if (z) {
            long j = this.currentTimeUs;
            int i = this.groupStart ? 1 : 0;
            int i2 = (int) (this.bytesRead - this.totalSampleBytesRead);
            this.trackOutput.sampleMetadata(j, i, i2, 0, null);
        }
    }

    @Override // com.AudioReader
    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator.Generator generator) {
        generator.generateNewId();
        generator.ensureTrackIdSet();
        this.sampleMediaType = generator.formatId;
        generator.ensureTrackIdSet();
        this.trackOutput = extractorOutput.track(generator.trackId, 2);
        SeiReader seiReader = this.seiReader;
        if (seiReader != null) {
            // The SEI reader creates its own tracks from the same generator.
            seiReader.createTracks(extractorOutput, generator);
        }
    }

    @Override // com.AudioReader
    public final void seek(int i, long j) {
        // Only records the time; it is applied at the next sample start.
        this.pendingTimeUs = j;
    }
}

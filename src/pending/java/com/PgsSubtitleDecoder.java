/*
 * Decodes a packet of subtitle segments into bitmap cues. The input is wrapped in buffer, inflated
 * first when it starts with 0x78, then read as a chain of segments, each a type byte and a 16-bit
 * length. Types 20, 21 and 22 fill the shared PgsDecoderState, and type 128 turns that state into
 * at most one cue and clears it. The buffers, inflater and state are fields reused across calls,
 * and all cues found in one call reach output together.
 */
package com;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder implements SubtitleParser {
    public final ByteSegment buffer = new ByteSegment();
    public Inflater inflater;
    public final ByteSegment inflatedBuffer = new ByteSegment();
    public final PgsDecoderState state = new PgsDecoderState();

    public static final class PgsDecoderState {
        /**
         * ARGB colors by palette index; cleared only when a new palette segment arrives, not at
         * the start of decode.
         */
        public final int[] palette = new int[256];
        public boolean paletteUpdated;
        /**
         * Collects pixel data from type-21 segments: its limit is the expected length and its
         * position how much has arrived.
         */
        public final ByteSegment data = new ByteSegment();
        public int videoWidth;
        public int videoHeight;
        public int offsetX;
        public int offsetY;
        public int bitmapWidth;
        public int bitmapHeight;

        public PgsDecoderState() {
        }
    }

    @Override
    public final void decode(byte[] bytes, int offset, int length, SubtitleParser.OutputOptions options, ResultConsumer<TimedCues> output) {
        ByteSegment byteSegment = PgsSubtitleDecoder.this.buffer;
        // The limit is offset plus length, so reading stops at the end of the caller's slice.
        byteSegment.resetData(bytes, offset + length);
        byteSegment.setPosition(offset);
        // 0x78 marks a zlib-compressed payload
        if (byteSegment.bytesLeft() > 0 && (byteSegment.data[byteSegment.position] & 0xff) == 120) {
            if (PgsSubtitleDecoder.this.inflater == null) {
                PgsSubtitleDecoder.this.inflater = new Inflater();
            }
            Inflater inflater = PgsSubtitleDecoder.this.inflater;
            PgsSubtitleDecoder pgsSubtitleDecoder = PgsSubtitleDecoder.this;
            // Only when inflate reports success is buffer switched to the inflated bytes and their
            // limit.
            if (ByteConstants.inflate(byteSegment, pgsSubtitleDecoder.inflatedBuffer, inflater)) {
                ByteSegment byteSegment2 = PgsSubtitleDecoder.this.inflatedBuffer;
                byteSegment.resetData(byteSegment2.data, byteSegment2.limit);
            }
        }
        PgsDecoderState pgsDecoderState = PgsSubtitleDecoder.this.state;
        // Every field but the palette is cleared, so a cue needs all its other segments within
        // this one call.
        pgsDecoderState.videoWidth = 0;
        int[] iArr = pgsDecoderState.palette;
        ByteSegment byteSegment3 = pgsDecoderState.data;
        pgsDecoderState.videoHeight = 0;
        pgsDecoderState.offsetX = 0;
        pgsDecoderState.offsetY = 0;
        pgsDecoderState.bitmapWidth = 0;
        pgsDecoderState.bitmapHeight = 0;
        byteSegment3.resetLimit(0);
        pgsDecoderState.paletteUpdated = false;
        ArrayList arrayList = new ArrayList();
        // A tail shorter than the 3-byte segment header is ignored.
        while (byteSegment.bytesLeft() >= 3) {
            int i2 = byteSegment.limit;
            int h = byteSegment.readUnsignedByte();
            int z = byteSegment.readUnsignedShort();
            // i3 is where this segment ends; a length of 12 read with the position at 3 gives 15.
            int i3 = z + byteSegment.position;
            SubtitleCue cue = null;
            // A segment running past the limit moves the position to the limit, which ends the
            // loop and drops that segment.
            if (i3 > i2) {
                byteSegment.setPosition(i2);
            } else {
                if (h != 128) {
                    switch (h) {
                        case 20:
                            // Palette data is 2 header bytes plus 5 bytes per entry, so a length
                            // of 12 holds 2 entries; any other remainder skips the segment.
                            if (z % 5 != 2) {
                                break;
                            } else {
                                byteSegment.skipBytes(2);
                                // Entries the new palette leaves out become 0, transparent black.
                                Arrays.fill(iArr, 0);
                                int i4 = z / 5;
                                // Each palette entry is index, Y, Cr, Cb, alpha; stored as ARGB
                                for (int i5 = 0; i5 < i4; i5++) {
                                    int t = byteSegment.readUnsignedByte();
                                    int t2 = byteSegment.readUnsignedByte();
                                    int t3 = byteSegment.readUnsignedByte();
                                    int t4 = byteSegment.readUnsignedByte();
                                    int t5 = byteSegment.readUnsignedByte();
                                    double d = t2;
                                    double d2 = t3 - 128;
                                    double d3 = t4 - 128;
                                    // Alpha fills the top byte and each channel is clamped to
                                    // 0..255; Y=128 with both chroma bytes at 128 and alpha 255
                                    // gives 0xFF808080.
                                    iArr[t] = (ByteConstants.clamp((int) ((1.402d * d2) + d), 0, 255) << 16) | (t5 << 24) | (ByteConstants.clamp((int) ((d - (0.34414d * d3)) - (0.71414d * d2)), 0, 255) << 8) | ByteConstants.clamp((int) ((d3 * 1.772d) + d), 0, 255);
                                }
                                pgsDecoderState.paletteUpdated = true;
                                break;
                            }
                        case 21:
                            if (z < 4) {
                                break;
                            } else {
                                // After 3 skipped bytes, the high bit of the flags byte marks a
                                // first fragment, which also carries total length, width and
                                // height.
                                byteSegment.skipBytes(3);
                                int i6 = z - 4;
                                if ((byteSegment.readUnsignedByte() & 128) != 0) {
                                    int dataLength;
                                    // The 24-bit length includes the 4 bytes of width and height,
                                    // so 4 is subtracted for pixel data; a first fragment has 7
                                    // more header bytes, leaving z - 11 payload bytes.
                                    if (i6 < 7 || (dataLength = byteSegment.readUnsignedInt24()) < 4) {
                                        break;
                                    } else {
                                        pgsDecoderState.bitmapWidth = byteSegment.readUnsignedShort();
                                        pgsDecoderState.bitmapHeight = byteSegment.readUnsignedShort();
                                        pgsDecoderState.data.resetLimit(dataLength - 4);
                                        i6 = z - 11;
                                    }
                                }
                                int i7 = byteSegment3.position;
                                int i8 = byteSegment3.limit;
                                // Bytes are appended at the data buffer's position, capped at the
                                // room left before its limit, so later fragments continue where
                                // earlier ones stopped.
                                if (i7 < i8 && i6 > 0) {
                                    int min = Math.min(i6, i8 - i7);
                                    byteSegment.readBytes(i7, min, byteSegment3.data);
                                    byteSegment3.setPosition(i7 + min);
                                    break;
                                }
                            }
                            break;
                        case 22:
                            // 19 is exactly what is read here: 2 + 2 for video size, 11 skipped, 2
                            // + 2 for the offsets.
                            if (z < 19) {
                                break;
                            } else {
                                pgsDecoderState.videoWidth = byteSegment.readUnsignedShort();
                                pgsDecoderState.videoHeight = byteSegment.readUnsignedShort();
                                byteSegment.skipBytes(11);
                                pgsDecoderState.offsetX = byteSegment.readUnsignedShort();
                                pgsDecoderState.offsetY = byteSegment.readUnsignedShort();
                                break;
                            }
                    }
                } else {
                    int i8;
                    int i9 = pgsDecoderState.videoWidth;
                    // A cue is built only when all four sizes are non-zero, all announced pixel
                    // data has arrived, and a palette was read in this call.
                    if (!(i9 == 0 || pgsDecoderState.videoHeight == 0 || pgsDecoderState.bitmapWidth == 0 || pgsDecoderState.bitmapHeight == 0 || (i8 = byteSegment3.limit) == 0 || byteSegment3.position != i8 || !pgsDecoderState.paletteUpdated)) {
                        byteSegment3.setPosition(0);
                        int i10 = pgsDecoderState.bitmapWidth * pgsDecoderState.bitmapHeight;
                        int[] iArr2 = new int[i10];
                        int i11 = 0;
                        // Run-length encoded palette indices
                        while (i11 < i10) {
                            int t6 = byteSegment3.readUnsignedByte();
                            if (t6 != 0) {
                                iArr2[i11] = iArr[t6];
                                i11++;
                            } else {
                                int t7 = byteSegment3.readUnsignedByte();
                                // A zero pair adds no pixels. Otherwise the low 6 bits give the
                                // run length, widened to 14 bits with the next byte when bit 64 is
                                // set, and bit 128 means a color index byte follows, else
                                // palette[0] is used. For example 0, 0xC1, 0x02, 0x07 fills 258
                                // pixels with palette[7].
                                if (t7 != 0) {
                                    int i12 = (t7 & 64) == 0 ? t7 & 63 : (t7 & 63) << 8 | byteSegment3.readUnsignedByte();
                                    int i13 = i12 + i11;
                                    Arrays.fill(iArr2, i11, i13, (t7 & 128) == 0 ? iArr[0] : iArr[byteSegment3.readUnsignedByte()]);
                                    i11 = i13;
                                }
                            }
                        }
                        Bitmap createBitmap = Bitmap.createBitmap(iArr2, pgsDecoderState.bitmapWidth, pgsDecoderState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        SubtitleCue.Builder builder = new SubtitleCue.Builder();
                        builder.bitmap = createBitmap;
                        float f = pgsDecoderState.offsetX;
                        float f2 = pgsDecoderState.videoWidth;
                        // Placement is stored as fractions of the video size; offsetX 480 in a
                        // 1920-wide video gives position 0.25.
                        builder.position = f / f2;
                        builder.positionAnchor = 0;
                        float f3 = pgsDecoderState.offsetY;
                        float f4 = pgsDecoderState.videoHeight;
                        builder.line = f3 / f4;
                        builder.lineType = 0;
                        builder.lineAnchor = 0;
                        builder.size = pgsDecoderState.bitmapWidth / f2;
                        builder.bitmapHeight = pgsDecoderState.bitmapHeight / f4;
                        cue = builder.build();
                    }
                    // Apart from the palette, the state is cleared whether or not a cue was built.
                    pgsDecoderState.videoWidth = 0;
                    pgsDecoderState.videoHeight = 0;
                    pgsDecoderState.offsetX = 0;
                    pgsDecoderState.offsetY = 0;
                    pgsDecoderState.bitmapWidth = 0;
                    pgsDecoderState.bitmapHeight = 0;
                    byteSegment3.resetLimit(0);
                    pgsDecoderState.paletteUpdated = false;
                }
                // Jumping to the segment end skips bytes a handler left unread, and any type other
                // than 20, 21, 22 or 128 is skipped whole.
                byteSegment.setPosition(i3);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
        // The list may be empty when no segment yielded a cue.
        output.accept(new TimedCues(arrayList, -9223372036854775807L, -9223372036854775807L));
    }
}

/*
 * Audio processor that drops a set number of frames from the start of a stream and holds back a
 * set number from its end. After configure, flush sizes the skip count and the hold-back buffer
 * from the frame counts. queueInput first discards leading bytes, then always keeps the newest
 * trim-end bytes in buffer and emits only what overflows it. At end of stream the held bytes are
 * either released by getOutput or counted as trimmed, depending on pendingConfigure.
 */
package com;

import java.nio.ByteBuffer;

public final class SilenceTrimmingProcessor extends BaseAudioProcessor {
    public byte[] buffer;
    public int bufferedBytes;
    public int bytesToSkip;
    /**
     * Frame counts are turned into byte sizes in flush, which multiplies them by the input
     * format's bytesPerFrame.
     */
    public int trimEndFrameCount;
    public int trimStartFrameCount;
    /**
     * Running total of frames dropped from the start and, by queueEndOfStream, from the held tail.
     */
    public long trimmedFrameCount;
    public boolean pendingConfigure;

    @Override
    public final ByteBuffer getOutput() {
        int i;
        // Output is released from the held-back buffer only when the processor has ended and holds
        // bytes.
        if (super.isEnded() && (i = this.bufferedBytes) > 0) {
            replaceOutputBuffer(i).put(this.buffer, 0, this.bufferedBytes).flip();
            this.bufferedBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final boolean isEnded() {
        // Reports not ended while bytes are held back, so callers keep draining until the buffer is
        // empty.
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int i = limit - position;
        if (i != 0) {
            // Skipping consumes at most what this chunk holds; the rest of the skip carries over
            // to later chunks.
            int min = Math.min(i, this.bytesToSkip);
            this.trimmedFrameCount += min / this.inputFormat.bytesPerFrame;
            this.bytesToSkip -= min;
            byteBuffer.position(position + min);
            // Output starts only once the whole start trim is used up; a chunk spent entirely on
            // skipping emits nothing.
            if (this.bytesToSkip <= 0) {
                int i2 = i - min;
                // Bytes that can be released, equal to everything held plus the new bytes minus
                // the hold-back size. Example: hold-back 100, 20 held, 200 new gives 120.
                int length = (this.bufferedBytes + i2) - this.buffer.length;
                ByteBuffer replaceOutputBuffer = replaceOutputBuffer(length);
                // Held bytes are oldest, so they are released first: 20 in the example.
                int clamp = Util.clamp(length, 0, this.bufferedBytes);
                replaceOutputBuffer.put(this.buffer, 0, clamp);
                // The rest of the release comes from the new input, 100 in the example; the
                // input's limit is narrowed so only that much is copied, then restored.
                int clamp2 = Util.clamp(length - clamp, 0, i2);
                byteBuffer.limit(byteBuffer.position() + clamp2);
                replaceOutputBuffer.put(byteBuffer);
                byteBuffer.limit(limit);
                // New bytes not released, 100 in the example, are kept so the buffer again holds
                // the newest hold-back bytes.
                int i3 = i2 - clamp2;
                int i4 = this.bufferedBytes - clamp;
                this.bufferedBytes = i4;
                byte[] bArr = this.buffer;
                // Shifts the remaining held bytes to the front before the unreleased new bytes are
                // appended after them.
                System.arraycopy(bArr, clamp, bArr, 0, i4);
                byteBuffer.get(this.buffer, this.bufferedBytes, i3);
                this.bufferedBytes += i3;
                replaceOutputBuffer.flip();
            }
        }
    }

    @Override
    public final void queueEndOfStream() {
        // When set, the held tail is counted as trimmed frames and dropped; otherwise it stays for
        // getOutput to release.
        if (this.pendingConfigure) {
            int i = this.bufferedBytes;
            if (i > 0) {
                this.trimmedFrameCount += i / this.inputFormat.bytesPerFrame;
            }
            this.bufferedBytes = 0;
        }
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Only encoding value 2 is accepted; any other throws UnhandledAudioFormatException.
        if (audioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
        }
        this.pendingConfigure = true;
        // With no trimming on either side this returns NOT_SET; otherwise the format passes
        // through unchanged.
        return (this.trimStartFrameCount == 0 && this.trimEndFrameCount == 0) ? AudioProcessor.AudioFormat.NOT_SET : audioFormat;
    }

    @Override
    public final void flush() {
        // Sizes are recomputed only on the first flush after configure. Example: start 2 frames,
        // end 3 frames, 4 bytes per frame gives 8 bytes to skip and a 12-byte buffer.
        if (this.pendingConfigure) {
            this.pendingConfigure = false;
            int i = this.inputFormat.bytesPerFrame;
            int i2 = this.trimEndFrameCount * i;
            int i3 = this.trimStartFrameCount * i;
            this.bytesToSkip = i3;
            this.buffer = new byte[i2];
        }
        // Every flush drops held bytes without counting them as trimmed.
        this.bufferedBytes = 0;
    }

    @Override
    public final void reset() {
        // Frees the hold-back storage; a new buffer is allocated on the next flush that follows a
        // configure.
        this.buffer = Util.EMPTY_BYTE_ARRAY;
    }
}

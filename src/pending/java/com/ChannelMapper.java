/*
 * Audio processor that rebuilds each 16-bit frame from a chosen list of input channels, so
 * channels can be dropped, duplicated or reordered. configure checks the pending outputIndexes
 * against the input format, flush makes them active, and remapBuffer copies samples with the
 * active list; reset clears both.
 */
package com;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMapper extends BaseAudioProcessor {
    public int[] outputIndexes;
    public int[] activeIndexes;

    @Override
    public final void remapBuffer(ByteBuffer buffer) {
        final int[] channelIndices = this.activeIndexes;
        // Null check: remapping fails at once if flush has not activated any indexes.
        channelIndices.getClass();
        int bufferStart = buffer.position();
        int bufferLimit = buffer.limit();
        // Despite its name this is a frame count: 8 input bytes at 4 bytes per frame give 2
        // frames, sized by the output frame size.
        int remainingBytes = (bufferLimit - bufferStart) / inputFormat.bytesPerFrame;
        int outputBytes = remainingBytes * this.outputFormat.bytesPerFrame;
        ByteBuffer output = replaceOutputBuffer(outputBytes);

        while (bufferStart < bufferLimit) {
            for (int channel : channelIndices) {
                // Absolute read at channel * 2 bytes into the current frame, so the input position
                // stays put.
                final var value = buffer.getShort(channel * 2 + bufferStart);
                output.putShort(value);
            }

            // Steps one whole input frame; afterwards the input is marked consumed and the output
            // flipped for reading.
            bufferStart += inputFormat.bytesPerFrame;
        }

        ((Buffer) buffer).position(bufferLimit);
        ((Buffer) output).flip();
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        if (outputIndexes == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        } else {
            final var encoding = inputAudioFormat.encoding;
            final var channelCount = inputAudioFormat.channelCount;
            if (encoding != 2) {
                throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
            } else {
                // Nonzero when the mapping changes anything. With 2 input channels, {1, 0} swaps
                // them and yields a 2-channel format, while the identity {0, 1} yields NOT_SET.
                int offset = channelCount != outputIndexes.length ? 1 : 0;
                for (int i = 0; i < outputIndexes.length; ++i) {
                    int channel = outputIndexes[i];
                    // An index naming a channel the input lacks rejects the format.
                    if (channel >= channelCount) {
                        throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
                    }

                    offset |= channel != i ? 1 : 0;
                }

                return (offset != 0)
                    ? new AudioProcessor.AudioFormat(
                    inputAudioFormat.sampleRate,
                    outputIndexes.length,
                    2
                )
                    : AudioProcessor.AudioFormat.NOT_SET;
            }
        }
    }

    @Override
    public final void flush() {
        this.activeIndexes = this.outputIndexes;
    }

    @Override
    public final void reset() {
        this.activeIndexes = null;
        this.outputIndexes = null;
    }
}

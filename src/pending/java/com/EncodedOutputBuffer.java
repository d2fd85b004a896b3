/*
 * Wraps one MediaCodec output buffer as an encoded frame, exposing its data, size, presentation
 * time and key-frame flag from the BufferInfo. Closing hands the buffer back to the codec once and
 * completes closeFuture, with the exception if the release throws IllegalStateException.
 */
package com;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class EncodedOutputBuffer implements EncodedFrame {
    public final MediaCodec codec;
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo info;
    public final int index;
    public final FutureBuilder.FutureCompleter<Void> closeCompleter;
    public final FutureBuilder.ResultFuture closeFuture;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public EncodedOutputBuffer(@NonNull MediaCodec codec, int index,
                                               @NonNull MediaCodec.BufferInfo info)
            throws MediaCodec.CodecException {
        this.codec = Objects.requireNonNull(codec);
        this.index = index;
        this.buffer = codec.getOutputBuffer(index);
        this.info = info;
        // The builder callback stores its completer here; requireNonNull below throws if
        // FutureBuilder.a has not run the callback by the time it returns.
        AtomicReference closeCompleter = new AtomicReference<>();
        this.closeFuture = FutureBuilder.a(completer -> {
            closeCompleter.set(completer);
            return "EncodedOutputBuffer";
        });
        this.closeCompleter = (FutureBuilder.FutureCompleter<Void>) Objects.requireNonNull(closeCompleter.get());
    }

    @NonNull
    @Override
    public final ByteBuffer t() {
        // Data cannot be read after close, since the buffer index has gone back to the codec.
        if (closed.get()) {
            throw new IllegalStateException("encoded data is closed.");
        }
        int offset = info.offset;
        // Position and limit are reset on every call to cover offset through offset plus size,
        // e.g. offset 16 and size 100 give position 16 and limit 116.
        buffer.position(offset);
        buffer.limit(offset + info.size);
        return buffer;
    }

    @Override
    public final long size() {
        return info.size;
    }

    @Override
    public final long v0() {
        return info.presentationTimeUs;
    }

    @Override
    public final boolean Z() {
        // A frame counts as a key frame when the key-frame bit is set in the flags.
        return (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
    }

    @NonNull
    @Override
    public final MediaCodec.BufferInfo S() {
        return info;
    }

    @Override
    public final void close() {
        FutureBuilder.FutureCompleter<Void> completer = this.closeCompleter;
        // getAndSet lets only the first close release the buffer; later calls return at once and
        // leave the future as it was.
        if (closed.getAndSet(true)) {
            return;
        }
        try {
            // false releases the buffer without rendering it.
            codec.releaseOutputBuffer(index, false);
        } catch (IllegalStateException e) {
            completer.d(e);
            return;
        }

        completer.b(null);
    }
}

/*
 * Turns a stream of metadata samples into media metadata updates. w reads one sample at a time
 * into a reused buffer, decodes it and flattens nested entries through decodeMetadata. The result
 * is held as pendingMetadata until the renderer time reaches it, and is then delivered either
 * inline or through handleMessage. L swaps decoders and re-bases pending times; E and G reset
 * state.
 */
package com;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.Metadata;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MetadataRenderer extends androidx.media3.exoplayer.c implements Handler.Callback {
    public final Handler handler;
    public final MetadataDecoders.DecoderFactory decoderFactory;
    /**
     * One buffer is reused for every read in w and for each nested decode, and it is cleared
     * before each use.
     */
    public final MetadataInput buffer;
    public final androidx.media3.exoplayer.e.b output;
    /**
     * Subtracted by toRendererTime. It holds the unset sentinel until L first runs, and again
     * after E.
     */
    public long lastStreamOffsetUs;
    /**
     * Set by L from the first format; w decodes with it without a null check, so L must run before
     * w decodes.
     */
    public AbstractEncoder decoder;
    public Metadata pendingMetadata;
    /**
     * Holds the r value of the latest format read, which is copied into each later buffer before
     * decoding.
     */
    public long lastFormatOffsetUs;
    public boolean inputEnded;
    public boolean outputEnded;

    public MetadataRenderer(androidx.media3.exoplayer.e.b listener, Looper looper) {
        super(5);
        this.output = listener;
        this.handler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = MetadataDecoders.DEFAULT_FACTORY;
        this.buffer = new MetadataInput(1);
        this.lastStreamOffsetUs = -9223372036854775807L;
    }

    /**
     * Flattens metadata into the list. An entry whose F format the factory supports has its P
     * bytes decoded with a fresh decoder, and the result is expanded recursively; other entries
     * are added as they are. A nested decode that returns null drops that entry. Each nested
     * decode overwrites the shared buffer, so callers must have finished with its earlier
     * contents.
     */
    public final void decodeMetadata(Metadata metadata, ArrayList arrayList) {
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.a;
            if (i >= entryArr.length) {
                return;
            }
            androidx.media3.common.Format format = entryArr[i].F();
            MetadataDecoders factory;
            if (format != null && (factory = this.decoderFactory).supportsFormat(format)) {
                AbstractEncoder entryDecoder = factory.createDecoder(format);
                byte[] bytes = entryArr[i].P();
                bytes.getClass();
                MetadataInput buffer = this.buffer;
                buffer.clear();
                buffer.ensureSpace(bytes.length);
                ByteBuffer byteBuffer = buffer.data;
                int i2 = ByteConstants.DEFAULT_OFFSET;
                byteBuffer.put(bytes);
                buffer.flip();
                Metadata metadata2 = entryDecoder.parseMetadata(buffer);
                if (metadata2 != null) {
                    decodeMetadata(metadata2, arrayList);
                }
            } else {
                arrayList.add(entryArr[i]);
            }
            i++;
        }
    }

    @Override // androidx.media3.exoplayer.c
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override // androidx.media3.exoplayer.c
    public final int e(androidx.media3.common.Format format) {
        if (this.decoderFactory.supportsFormat(format)) {
            // Supported formats differ only by J: zero gives 4 and anything else gives 2;
            // unsupported formats give 0.
            return androidx.media3.exoplayer.m.k(format.J == 0 ? 4 : 2, 0, 0, 0);
        }
        return androidx.media3.exoplayer.m.k(0, 0, 0, 0);
    }

    @Override // androidx.media3.exoplayer.c
    public final void E() {
        this.pendingMetadata = null;
        this.decoder = null;
        this.lastStreamOffsetUs = -9223372036854775807L;
    }

    @Override // androidx.media3.exoplayer.c
    public final void G(long j, boolean z) {
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override // androidx.media3.exoplayer.c
    public final void L(androidx.media3.common.Format[] formats, long j, long j2) {
        this.decoder = this.decoderFactory.createDecoder(formats[0]);
        Metadata metadata = this.pendingMetadata;
        // Re-bases the pending time so it names the same stream time under offset j2. For example,
        // with an old offset of 1000, b of 500 and j2 of 1200, b becomes 300. This must happen
        // before the offset is updated.
        if (metadata != null) {
            long j3 = metadata.b;
            long j4 = (this.lastStreamOffsetUs + j3) - j2;
            this.pendingMetadata = j3 != j4 ? new Metadata(j4, metadata.a) : metadata;
        }
        this.lastStreamOffsetUs = j2;
    }

    /**
     * Converts a stream time to renderer time; it requires both the time and the offset to differ
     * from the sentinel.
     */
    public final long toRendererTime(long j) {
        Assertions.checkState(j != -9223372036854775807L);
        Assertions.checkState(this.lastStreamOffsetUs != -9223372036854775807L);
        return j - this.lastStreamOffsetUs;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Only message 1, which w posts, is accepted; any other code throws.
        if (message.what == 1) {
            androidx.media3.exoplayer.e.b listener = this.output;
            Metadata metadata = (Metadata) message.obj;
            androidx.media3.exoplayer.e exoPlayer = listener.this$0;
            JsonFieldAdapter jsonFieldAdapter = exoPlayer.l;
            androidx.media3.common.MediaMetadata.Builder builder = exoPlayer.h0.a();
            int i = 0;
            while (true) {
                Metadata.Entry[] entryArr = metadata.a;
                if (i >= entryArr.length) {
                    break;
                }
                entryArr[i].G(builder);
                i++;
            }
            exoPlayer.h0 = new androidx.media3.common.MediaMetadata(builder);
            androidx.media3.common.MediaMetadata mediaMetadata = exoPlayer.d0();
            // Event 14 is sent only when the rebuilt d0 result differs from O. Event 28, carrying
            // the metadata, is sent on every delivery, and then the events are flushed.
            if (!mediaMetadata.equals(exoPlayer.O)) {
                exoPlayer.O = mediaMetadata;
                jsonFieldAdapter.sendEvent(14, new CallbackAdapter(listener));
            }
            jsonFieldAdapter.sendEvent(28, new CallbackAdapter6(0, metadata));
            jsonFieldAdapter.flushEvents();
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean f() {
        return this.outputEnded;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final void w(long j, long j2) {
        boolean z;
        do {
            if (!this.inputEnded && this.pendingMetadata == null) {
                MetadataInput buffer = this.buffer;
                buffer.clear();
                FormatHolder formatHolder = this.c;
                formatHolder.clear();
                int result = M(formatHolder, buffer, 0);
                // On -4 the buffer is handled as a sample, and flag 4 ends input; on -5 the new
                // format in the holder is recorded.
                if (result == -4) {
                    if (buffer.isFlagSet(4)) {
                        this.inputEnded = true;
                    } else if (buffer.timeUs >= this.l) {
                        buffer.subsampleOffsetUs = this.lastFormatOffsetUs;
                        buffer.flip();
                        AbstractEncoder abstractEncoder = this.decoder;
                        int i = ByteConstants.DEFAULT_OFFSET;
                        Metadata metadata = abstractEncoder.parseMetadata(buffer);
                        if (metadata != null) {
                            ArrayList arrayList = new ArrayList(metadata.a.length);
                            decodeMetadata(metadata, arrayList);
                            // If the flattened list is empty, nothing becomes pending and the
                            // sample produces no output.
                            if (!arrayList.isEmpty()) {
                                this.pendingMetadata = new Metadata(toRendererTime(buffer.timeUs), (Metadata.Entry[]) arrayList.toArray(new Metadata.Entry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    androidx.media3.common.Format format = (androidx.media3.common.Format) formatHolder.format;
                    format.getClass();
                    this.lastFormatOffsetUs = format.r;
                }
            }
            Metadata metadata2 = this.pendingMetadata;
            // An item is due when b is at or before the renderer time of j. With offset 1000 and j
            // of 1600, an item with b 500 is delivered, while one with b 700 waits.
            if (metadata2 == null || metadata2.b > toRendererTime(j)) {
                z = false;
            } else {
                Metadata metadata3 = this.pendingMetadata;
                Handler handler = this.handler;
                // With no handler, the same steps as handleMessage run inline on the calling
                // thread.
                if (handler == null) {
                    androidx.media3.exoplayer.e.b listener = this.output;
                    androidx.media3.exoplayer.e exoPlayer = listener.this$0;
                    JsonFieldAdapter jsonFieldAdapter = exoPlayer.l;
                    androidx.media3.common.MediaMetadata.Builder builder = exoPlayer.h0.a();
                    int i2 = 0;
                    while (true) {
                        Metadata.Entry[] entryArr = metadata3.a;
                        if (i2 >= entryArr.length) {
                            break;
                        }
                        entryArr[i2].G(builder);
                        i2++;
                    }
                    exoPlayer.h0 = new androidx.media3.common.MediaMetadata(builder);
                    androidx.media3.common.MediaMetadata mediaMetadata = exoPlayer.d0();
                    if (!mediaMetadata.equals(exoPlayer.O)) {
                        exoPlayer.O = mediaMetadata;
                        jsonFieldAdapter.sendEvent(14, new CallbackAdapter(listener));
                    }
                    jsonFieldAdapter.sendEvent(28, new CallbackAdapter6(0, metadata3));
                    jsonFieldAdapter.flushEvents();
                } else {
                    handler.obtainMessage(1, metadata3).sendToTarget();
                }
                this.pendingMetadata = null;
                z = true;
            }
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        } while (z);
    }
}

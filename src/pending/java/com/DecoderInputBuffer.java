/*
 * A decoder input holder whose data buffer grows on demand. ensureCapacity allocates or enlarges
 * data through createBuffer, keeping bytes already written and their byte order. The allocation
 * mode chooses heap or direct buffers. flip readies both the data and supplemental buffers for
 * reading, and reset clears the flags and both buffers so the instance can be reused.
 */
package com;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderInputBuffer extends DecoderBufferBase {
    /**
     * 1 selects heap buffers and 2 direct buffers. With any other value every allocation throws
     * BufferTooSmallException, so data must be supplied from outside.
     */
    public final int allocationMode;
    public final CryptoInfo cryptoInfo;
    public ByteBuffer data;
    public long timeUs;
    public androidx.media3.common.a format;
    public boolean endOfStream;
    public ByteBuffer supplementalData;

    public DecoderInputBuffer(final int allocationMode) {
        this.cryptoInfo = new CryptoInfo();
        this.allocationMode = allocationMode;
    }

    public void reset() {
        // flags is inherited from DecoderBufferBase. Clearing a buffer resets its position and
        // limit but keeps its storage for the next fill.
        this.flags = 0;
        final Buffer data = this.data;
        if (data != null) {
            data.clear();
        }
        final Buffer supplementalData = this.supplementalData;
        if (supplementalData != null) {
            supplementalData.clear();
        }
        this.endOfStream = false;
    }

    public final ByteBuffer createBuffer(final int n) {
        final int allocationMode = this.allocationMode;
        if (allocationMode == 1) {
            return ByteBuffer.allocate(n);
        }
        if (allocationMode == 2) {
            return ByteBuffer.allocateDirect(n);
        }
        final Buffer data = this.data;
        int capacity;
        if (data == null) {
            capacity = 0;
        }
        else {
            capacity = data.capacity();
        }
        // The message reports the current capacity against the requested size; a null data buffer
        // counts as capacity 0.
        throw new BufferTooSmallException(AnalyticsEventMapFactory.join(capacity, n, "Buffer too small (", " < ", ")"));
    }

    public final void ensureCapacity(final int n) {
        final ByteBuffer data = this.data;
        if (data == null) {
            this.data = this.createBuffer(n);
            return;
        }
        final int capacity = data.capacity();
        final int position = data.position();
        // The required size is the bytes already written plus n more. For example, position 100
        // and n 50 need a capacity of 150.
        final int i = position + n;
        if (capacity >= i) {
            this.data = data;
        }
        else {
            final ByteBuffer buffer = this.createBuffer(i);
            // The new buffer copies the old byte order. If bytes were written, the old buffer is
            // flipped and its contents are copied to the start of the new one, whose position then
            // sits just after them.
            buffer.order(data.order());
            if (position > 0) {
                ((Buffer) data).flip();
                buffer.put(data);
            }
            this.data = buffer;
        }
    }

    public final void flip() {
        final Buffer data = this.data;
        if (data != null) {
            data.flip();
        }
        final Buffer supplementalData = this.supplementalData;
        if (supplementalData != null) {
            supplementalData.flip();
        }
    }

    static {
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    public static final class BufferTooSmallException extends IllegalStateException {
        public BufferTooSmallException(final String s) {
            super(s);
        }
    }
}

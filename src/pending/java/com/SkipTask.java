/*
 * Queued task that discards byteCount bytes of a pushed stream from a buffer, resets that stream
 * through the connection writer and drops its id from the pending push requests.
 */
package com;

import java.io.IOException;

public final class SkipTask extends QueueTask {
    public final StreamConnection connection;
    public final int streamId;
    public final Buffer2 buffer;
    public final int byteCount;

    public SkipTask(String str, StreamConnection connection, int streamId, Buffer2 buffer, int byteCount, boolean z) {
        super(str, true);
        this.connection = connection;
        this.streamId = streamId;
        this.buffer = buffer;
        this.byteCount = byteCount;
    }

    @Override
    public long runTask() {
        try {
            // getClass fails fast when no push observer is set.
            this.connection.pushObserver.getClass();
            Buffer2 buffer = this.buffer;
            int i = this.byteCount;
            // If skipping or the reset throws, the stream id stays in pushRequests.
            buffer.skip(i);
            this.connection.writer.resetStream(this.streamId, 9);
            // pushRequests belongs to the shared connection, so removal holds its lock.
            synchronized (this.connection) {
                this.connection.pushRequests.remove(this.streamId);
            }
        } catch (IOException e) {
            // I/O errors are ignored here
        }
        return -1L;
    }
}

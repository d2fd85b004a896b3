/*
 * Applies HTTP/2-style flow control to DATA frames: a connection window and a window per stream
 * both limit how many bytes go out. write sends what both windows allow at once and queues the
 * rest in the stream's buffer; windowUpdate grows a window and drains queued bytes. After a
 * connection-level update, flushWindows splits the connection window among streams in near-equal
 * shares in random order, then writes each share. Sending debits both windows, and the FrameSink
 * is flushed only when something was written or the caller asks.
 */
package com;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

public final class Http2FlowController {

    public final Connection connection;
    /**
     * Initial connection window of 65535 bytes; sending updates connectionWindow.windowSize, not
     * this field.
     */
    public int connectionWindowSize;

    /**
     * Window for the whole connection, with stream id 0 and no callback; writeBuffer charges every
     * frame sent on any stream here as well.
     */
    public final StreamWindow connectionWindow;
    public final FrameSink writer;

    public interface ByteCountCallback {
        void onBytesWritten(int bytes);
    }

    /**
     * Counts writeBuffer calls made by writeBufferTo, so callers flush only when at least one
     * frame went out.
     */
    public static final class WriteCounter {
        public int count;
    }

    public final class StreamWindow {
        /**
         * Bytes queued because a window was too small when write was called.
         */
        public final Buffer2 buffer = new Buffer2();
        /**
         * Share of the connection window given to this stream by flushWindows' first pass; reset
         * to 0 after that share is written.
         */
        public int bytesWritten;
        /**
         * Set when a queued write asked to end the stream, so the end flag goes out with the chunk
         * that empties the queue.
         */
        public boolean endStreamPending = false;
        public final ByteCountCallback flowHandler;
        public final int streamId;
        public int windowSize;

        public StreamWindow(int streamId, int windowSize, ByteCountCallback flowHandler) {
            this.streamId = streamId;
            this.windowSize = windowSize;
            this.flowHandler = flowHandler;
        }

        /**
         * Adds increment, negative to debit, and returns the new size. Only positive increments
         * are checked: a window of 2,147,483,000 plus 1,000 would pass Integer.MAX_VALUE and
         * throws instead. Negative increments may take the window below zero.
         */
        public final int increaseWindow(int increment) {
            if (increment > 0 && Integer.MAX_VALUE - increment < windowSize) {
                throw new IllegalArgumentException("Window size overflow for stream: " + streamId);
            }
            return windowSize += increment;
        }

        /**
         * Sends byteCount bytes from source in frames of at most maxDataLength, debiting both
         * windows and reporting each batch to flowHandler. A frame ends the stream only when
         * endStream is true and the batch equals source's current size. Example: 40,000 bytes with
         * a 16,384 limit go out as 16,384, 16,384 and 7,232. The do-while writes one frame even
         * for byteCount 0, and an IOException is rethrown wrapped in a RuntimeException.
         */
        public final void writeBuffer(Buffer2 source, int byteCount, boolean endStream) {
            do {
                int batchSize = Math.min(byteCount, writer.maxDataLength());
                connectionWindow.increaseWindow(-batchSize);
                increaseWindow(-batchSize);

                try {
                    writer.data(source.size == batchSize && endStream, streamId, source, batchSize);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                flowHandler.onBytesWritten(batchSize);
                byteCount -= batchSize;
            } while (byteCount > 0);
        }

        /**
         * Drains the queue as far as maxBytes and both windows allow. Only a chunk that empties
         * the queue carries endStreamPending. Example: queue 10,000, stream window 6,000,
         * connection 50,000, maxBytes 8,000: 6,000 are sent without the end flag, the stream
         * window drops to 0 and the loop stops with count 1.
         */
        public final void writeBufferTo(int maxBytes, WriteCounter counter) {
            int remainingToNextThreshold = Math.min(maxBytes, Math.min(windowSize, connectionWindow.windowSize));
            int flush = 0;
            while (buffer.size > 0 && remainingToNextThreshold > 0) {
                if (remainingToNextThreshold >= buffer.size) {
                    flush += (int) buffer.size;
                    writeBuffer(buffer, (int) buffer.size, endStreamPending);
                } else {
                    flush += remainingToNextThreshold;
                    writeBuffer(buffer, remainingToNextThreshold, false);
                }
                counter.count += 1;
                remainingToNextThreshold = Math.min(maxBytes - flush,
                        Math.min(windowSize, connectionWindow.windowSize));
            }
        }
    }

    public Http2FlowController(Connection connection, FrameSink writer) {
        this.connection = connection;
        this.writer = writer;
        this.connectionWindowSize = 65535;
        this.connectionWindow = new StreamWindow(0, connectionWindowSize, null);
    }

    /**
     * Sends or queues source for stream. With nothing queued and room for all of it, everything
     * goes out now. Otherwise, if nothing was queued and some room exists, as much as fits is sent
     * without ending the stream, then source's remaining size is appended to the queue and
     * endStream is kept in endStreamPending. Example: windows of 3,000 and 10,000 with 5,000 bytes
     * send 3,000 now and queue the rest.
     */
    public final void write(boolean endStream, StreamWindow stream,
               Buffer2 source, boolean flush) {

        CommonUtils.checkNotNullMessage(source, "source");

        int window = Math.min(stream.windowSize, connectionWindow.windowSize);
        // Queued bytes force new data to wait behind them even when the windows have room, which
        // keeps bytes in order.
        boolean buffered = stream.buffer.size > 0;
        int byteCount = (int) source.size;

        if (!buffered && window >= byteCount) {
            stream.writeBuffer(source, byteCount, endStream);
        } else {
            if (!buffered && window > 0) {
                stream.writeBuffer(source, window, false);
            }

            stream.buffer.write(source, (int) source.size);
            stream.endStreamPending |= endStream;
        }

        if (flush) {
            try {
                writer.flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A null stream means a connection-level update: the connection window grows and flushWindows
     * shares it among all streams. Otherwise only that stream's window grows and only its own
     * queue drains, bounded by both windows.
     */
    public final void windowUpdate(StreamWindow stream, int windowIncrement) {
        if (stream == null) {
            connectionWindow.increaseWindow(windowIncrement);
            flushWindows();
        } else {
            stream.increaseWindow(windowIncrement);

            WriteCounter writeCounter = new WriteCounter();
            stream.writeBufferTo(Math.min(stream.windowSize, connectionWindow.windowSize),
                    writeCounter);

            if (writeCounter.count > 0) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * First pass assigns shares: each round divides the remaining connection window evenly,
     * rounded up, over streams still wanting bytes, capped by each stream's window and queue, and
     * keeps only streams with capacity left. Second pass writes each assigned share and resets it.
     * Example: 1,000 bytes over three streams gives shares of 334; a stream wanting only 100 takes
     * 100 and drops out, and 232 left after the others take theirs are split as 116 each next
     * round.
     */
    public final void flushWindows() {
        StreamWindow[] streams = connection.getStreams();
        // Arrays.asList writes through to the array, so this shuffles it in place and varies which
        // streams are served first each time.
        Collections.shuffle(Arrays.asList(streams));
        int connectionWindowRemaining = connectionWindow.windowSize;

        int activeStreams = streams.length;

        while (activeStreams > 0 && connectionWindowRemaining > 0) {
            int share = (int) Math.ceil((float) connectionWindowRemaining / activeStreams);
            int newStreamCount = 0;

            for (int i = 0; i < activeStreams && connectionWindowRemaining > 0; i++) {
                StreamWindow currentStream = streams[i];
                int streamAvailable = Math.min(currentStream.windowSize, (int) currentStream.buffer.size);
                int streamCapacity = Math.max(0, streamAvailable) - currentStream.bytesWritten;
                int increment = Math.min(connectionWindowRemaining, Math.min(streamCapacity, share));

                if (increment > 0) {
                    currentStream.bytesWritten += increment;
                    connectionWindowRemaining -= increment;
                }

                streamAvailable = Math.min(currentStream.windowSize, (int) currentStream.buffer.size);
                streamCapacity = Math.max(0, streamAvailable) - currentStream.bytesWritten;

                if (streamCapacity > 0) {
                    // Streams still wanting bytes are moved to the front of the array for the next
                    // round.
                    streams[newStreamCount++] = currentStream;
                }
            }
            activeStreams = newStreamCount;
        }

        WriteCounter writeCounter = new WriteCounter();
        for (StreamWindow stream : connection.getStreams()) {
            // Writes exactly the share assigned in the first pass, still bounded by the stream's
            // windows at write time.
            stream.writeBufferTo(stream.bytesWritten, writeCounter);
            stream.bytesWritten = 0;
        }

        if (writeCounter.count > 0) {
            try {
                writer.flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}

/*
 * Holds per-stream state for a connection: its id, the frame writer it sends through, closed and
 * error state, headers and a last-updated time.
 */
package com;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class ConnectionStream {
    public static final Logger LOGGER = Logger.getLogger(ConnectionStream.class.getName());
    public boolean closed;
    public final FrameWriter connection;
    public ErrorCode2 errorState;
    /**
     * LinkedHashMap keeps headers in the order they were added.
     */
    public LinkedHashMap headers = new LinkedHashMap<>();
    public final long id;
    public long lastUpdated;

    public ConnectionStream(long id, FrameWriter frameWriter) {
        this.id = id;
        this.connection = frameWriter;
    }
}

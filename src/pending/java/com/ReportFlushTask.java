/*
 * Queue task that writes a single ping frame on a framed connection each time it runs.
 */
package com;

import java.io.IOException;

public final class ReportFlushTask extends QueueTask {
    public final FramedConnection connection;

    public ReportFlushTask(String name, FramedConnection connection) {
        super(name, true);
        this.connection = connection;
    }

    @Override
    public final long runOnce() {
        FramedConnection connection = this.connection;
        try {
            connection.writer.ping(2, 0, false);
        } catch (IOException e) {
            // An I/O error is handed to failConnection rather than thrown, and -1 is returned
            // either way.
            connection.failConnection(2, 2, e);
        }
        return -1L;
    }
}

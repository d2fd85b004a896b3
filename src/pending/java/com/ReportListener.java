/*
 * Receives timestamped report events with messages, exposes its session, and can be closed.
 */
package com;

public interface ReportListener {
    void close();

    void report(long timestamp, ReportLog.Event event, String message);

    ReportSession getSession();
}

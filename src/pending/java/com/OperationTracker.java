/*
 * Writes trace events for an owner to java.util.logging, prefixing each message with the owner in
 * brackets. Construction logs "<description> created" straight away. Each event's severity ordinal
 * is mapped to one of the fine-grained JUL levels.
 */
package com;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class OperationTracker {
    /**
     * One logger shared by all instances, named after the TraceLogger class.
     */
    public static final Logger logger = Logger.getLogger(TraceLogger.class.getName());
    public final Object lock = new Object();
    public final LogId owner;

    public OperationTracker(LogId owner, long timestamp, String description) {
        CommonUtils.checkNotNullMessage(description, "description");
        this.owner = owner;
        // For example, "channel" becomes "channel created".
        String createdMessage = description.concat(" created");
        CommonUtils.checkNotNullMessage(createdMessage, "description");
        logEvent(new TraceEvent(createdMessage, TraceEvent.Severity.CT_INFO, timestamp, null));
    }

    public static void log(LogId owner, Level level, String message) {
        Logger current = logger;
        // The record is built only when the level is enabled. Under the default JUL configuration
        // (INFO), these fine levels are dropped.
        if (current.isLoggable(level)) {
            // Uses the owner's string form, giving for example "[owner] message".
            LogRecord logRecord = new LogRecord(level, "[" + owner + "] " + message);
            logRecord.setLoggerName(current.getName());
            // Setting the source names explicitly makes the record report the logger name and
            // "log" instead of a caller inferred from the stack.
            logRecord.setSourceClassName(current.getName());
            logRecord.setSourceMethodName("log");
            current.log(logRecord);
        }
    }

    public final void logEvent(TraceEvent event) {
        int ordinal = event.severity.ordinal();
        // Ordinal 2 maps to FINER, ordinal 3 to FINE, and every other ordinal to FINEST.
        Level level = ordinal != 2 ? ordinal != 3 ? Level.FINEST : Level.FINE : Level.FINER;
        synchronized (this.lock) {
        }
        log(this.owner, level, event.description);
    }
}

/*
 * Wraps a Runnable so that any throwable it raises is logged at SEVERE with the task's text and
 * then passed on to the caller.
 */
package com;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger log = Logger.getLogger(LogExceptionRunnable.class.getName());
    public final Runnable task;

    public LogExceptionRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        Runnable runnable = this.task;
        try {
            runnable.run();
        } catch (Throwable e) {
            Level level = Level.SEVERE;
            Logger logger = log;
            logger.log(level, "Exception while executing runnable " + runnable, e);
            Object ignored = ThrowableUtils.marker;
            // RuntimeException and Error are rethrown unchanged. Any other throwable, which run
            // cannot declare, is wrapped in an AssertionError.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (!(e instanceof Error)) {
                throw new AssertionError(e);
            }
            throw (Error) e;
        }
    }

    @Override
    public final String toString() {
        return "LogExceptionRunnable(" + this.task + ")";
    }
}

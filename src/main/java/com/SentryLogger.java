/*
 * Logging contract built on Sentry severity levels: a level check plus methods for messages,
 * exceptions, and formatted messages with a throwable.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SentryLogger {
    boolean isLoggable(io.sentry.SentryLevel level);

    void logException(@NotNull io.sentry.SentryLevel level, @NotNull String message, Throwable throwable);

    void logMessage(@NotNull io.sentry.SentryLevel level, @NotNull String message, Object... args);

    void logWithThrowable(@NotNull io.sentry.SentryLevel level, Throwable throwable, @NotNull String message, Object... args);
}

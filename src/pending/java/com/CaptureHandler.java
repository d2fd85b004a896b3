/*
 * Contract for a start/stop capture component that accepts listeners, reports whether it is
 * running, and captures a transaction with data and options.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CaptureHandler {
   void addListener(@NotNull EventLogger listener);

   void close();

   io.sentry.j capture(@NotNull io.sentry.F transaction, List data, @NotNull io.sentry.D options);

   boolean isRunning();

   void start();
}

/*
 * Declares a Sentry capture client for user feedback, transactions, events, entries, feedback and
 * raw items. Each capture except captureItem returns a SentryId. It also exposes an enabled
 * switch, a flush timeout setting and the transport that sends the data. Flushing is reported as
 * enabled unless an implementation overrides isFlushEnabled.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface EventCaptureClient {

  /** Whether the client is enabled. */
  boolean isEnabled();

  io.sentry.protocol.SentryId captureUserFeedback(@NotNull FeedbackReport userFeedback, CaptureHint hint);

  /**
   * Takes the trace context, scope, hint and replay recording together with the transaction; only
   * the transaction is marked non-null.
   */
  @NotNull
  io.sentry.protocol.SentryId captureTransaction(
      @NotNull io.sentry.protocol.A transaction,
      io.sentry.K traceContext,
      io.sentry.e scope,
      CaptureHint hint,
      io.sentry.j replayRecording);

  @NotNull
  io.sentry.protocol.SentryId captureEvent(@NotNull io.sentry.u event, io.sentry.e scope, CaptureHint hint);

  @NotNull
  io.sentry.protocol.SentryId captureEntry(@NotNull io.sentry.h entry);

  @NotNull
  io.sentry.protocol.SentryId captureFeedback(
      @NotNull io.sentry.E feedback, io.sentry.e scope, CaptureHint hint);

  void captureItem(@NotNull io.sentry.G item, CaptureHint hint);

  void setEnabled(boolean enabled);


  default boolean isFlushEnabled() {
    return true;
  }


  /**
   * The timeout is taken as a long in milliseconds.
   */
  void setFlushTimeout(long timeoutMillis);

  io.sentry.transport.m getTransport();

}

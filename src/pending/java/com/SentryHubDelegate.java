/*
 * Implements the hub interface as a stateless singleton that forwards each call to Sentry. Most
 * calls go to the scopes returned by Sentry.getCurrentScopes() at that moment, and a few go to
 * static Sentry methods. Because scopes are looked up on every call and never stored, each result
 * reflects whatever scopes are current when the method runs.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SentryHubDelegate implements SentryHub {
   /**
    * Holds no fields. All state lives in the Sentry scopes that are current when a method runs.
    */
   public static final SentryHubDelegate INSTANCE = new SentryHubDelegate();

   @Override
   @NotNull
   public final io.sentry.protocol.SentryId captureEnvelope(@NotNull io.sentry.E envelope, Hint hint) {
      // The scopes are fetched anew here and in every forwarding method, so a change of current
      // scopes between calls takes effect at once.
      return io.sentry.Sentry.getCurrentScopes().captureEnvelope(envelope, hint);
   }

   @Override
   public final void configureScope(@NotNull CallbackMarker3 callback) {
      io.sentry.Sentry.getCurrentScopes().configureScope(callback);
   }

   @Override
   @NotNull
   public final io.sentry.protocol.SentryId captureTransactionInternal(@NotNull io.sentry.protocol.A transaction, io.sentry.K traceContext, Hint hint, io.sentry.j profilingData) {
      return io.sentry.Sentry.getCurrentScopes().captureTransactionInternal(transaction, traceContext, hint, profilingData);
   }

   @Override
   @NotNull
   public final SentryHub forSession(@NotNull String name) {
      return io.sentry.Sentry.getCurrentScopes().forSession("getCurrentScopes");
   }

   @Override
   public final void setUser(io.sentry.protocol.User user) {
      // Goes through Sentry's static setUser rather than through a scopes object.
      io.sentry.Sentry.setUser(user);
   }

   @Override
   public final void addBreadcrumb(@NotNull io.sentry.Breadcrumb breadcrumb) {
      // Routes through addBreadcrumbWithHint with a new Hint, so both breadcrumb entry points end
      // in the same scopes call.
      this.addBreadcrumbWithHint(breadcrumb, new Hint());
   }

   @Override
   public final void setSessionEnabled(boolean enabled) {
      io.sentry.Sentry.b();
   }

   @Override
   public final void setFlushTimeout(long timeout) {
      io.sentry.Sentry.getCurrentScopes().setFlushTimeout(timeout);
   }

   @Override
   public final ActiveTransaction getTransaction() {
      // Returns the transaction bound to the current scopes, which may be null when none is
      // running.
      return io.sentry.Sentry.getCurrentScopes().getTransaction();
   }

   @Override
   public final boolean isEnabled() {
      return io.sentry.Sentry.g();
   }

   @Override
   public final boolean isClosed() {
      return io.sentry.Sentry.getCurrentScopes().isClosed();
   }

   @Override
   public final void setTag(String key, String value) {
      io.sentry.Sentry.i(key, value);
   }

   @Override
   public final io.sentry.transport.m getTransport() {
      return io.sentry.Sentry.getCurrentScopes().getTransport();
   }

   @Override
   public final void captureThrowable(@NotNull Throwable throwable, @NotNull ExceptionMechanism mechanism, @NotNull String name) {
      // The mechanism and name are passed through unchanged with the throwable.
      io.sentry.Sentry.getCurrentScopes().captureThrowable(throwable, mechanism, name);
   }

   @Override
   @NotNull
   public final io.sentry.D getScope() {
      return io.sentry.Sentry.getCurrentScopes().getScope();
   }

   @Override
   public final TracingSpan getLogger() {
      return io.sentry.Sentry.getCurrentScopes().getLogger();
   }

   @Override
   @NotNull
   public final io.sentry.protocol.SentryId captureCheckIn(@NotNull io.sentry.h checkIn) {
      return io.sentry.Sentry.getCurrentScopes().captureCheckIn(checkIn);
   }

   @Override
   public final void close() {
      // Closes the current scopes, which Sentry shares with every other caller, not something
      // owned by this delegate.
      io.sentry.Sentry.getCurrentScopes().close();
   }

   @Override
   @NotNull
   public final io.sentry.protocol.SentryId captureReplay(@NotNull ReplayRecording replay, Hint hint) {
      return io.sentry.Sentry.getCurrentScopes().captureReplay(replay, hint);
   }

   @Override
   public final void addBreadcrumbWithHint(@NotNull io.sentry.Breadcrumb breadcrumb, Hint hint) {
      io.sentry.Sentry.getCurrentScopes().addBreadcrumbWithHint(breadcrumb, hint);
   }

   @Override
   public final void flush() {
      // Sends whatever the current scopes have queued.
      io.sentry.Sentry.getCurrentScopes().flush();
   }

   @Override
   @NotNull
   public final io.sentry.protocol.SentryId captureExceptionWithScopeAndHint(@NotNull Exception exception, Hint hint, @NotNull CallbackMarker3 callback) {
      // The callback lets the caller change the scope for this one capture only.
      return io.sentry.Sentry.getCurrentScopes().captureExceptionWithScopeAndHint(exception, hint, callback);
   }

   @Override
   @NotNull
   public final io.sentry.protocol.SentryId captureExceptionWithHint(@NotNull Exception exception, Hint hint) {
      return io.sentry.Sentry.getCurrentScopes().captureExceptionWithHint(exception, hint);
   }

   @Override
   @NotNull
   public final io.sentry.protocol.SentryId captureTransactionEvent(@NotNull io.sentry.u event, Hint hint) {
      return io.sentry.Sentry.getCurrentScopes().captureTransactionEvent(event, hint);
   }

   @Override
   @NotNull
   public final TracingSpan captureEventInternal(@NotNull EventBase event, @NotNull ScopeHint scopeHint) {
      return io.sentry.Sentry.getCurrentScopes().captureEventInternal(event, scopeHint);
   }

   @Override
   @Deprecated
   @NotNull
   public final LegacyHub clone() {
      // Clones the current scopes, not this delegate, so the result is a separate object from this
      // singleton.
      return io.sentry.Sentry.getCurrentScopes().clone();
   }
}

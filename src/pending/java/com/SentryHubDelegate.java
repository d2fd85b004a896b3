package com;

import org.jetbrains.annotations.NotNull;

public final class SentryHubDelegate implements SentryHub {
   public static final SentryHubDelegate INSTANCE = new SentryHubDelegate();

   @Override
   @NotNull
   public final io.sentry.protocol.t captureEnvelope(@NotNull io.sentry.E envelope, Hint hint) {
      return io.sentry.o.c().captureEnvelope(envelope, hint);
   }

   @Override
   public final void configureScope(@NotNull CallbackMarker3 callback) {
      io.sentry.o.c().configureScope(callback);
   }

   @Override
   @NotNull
   public final io.sentry.protocol.t captureTransactionInternal(@NotNull io.sentry.protocol.A transaction, io.sentry.K traceContext, Hint hint, io.sentry.j profilingData) {
      return io.sentry.o.c().captureTransactionInternal(transaction, traceContext, hint, profilingData);
   }

   @Override
   @NotNull
   public final SentryHub forSession(@NotNull String name) {
      return io.sentry.o.c().forSession("getCurrentScopes");
   }

   @Override
   public final void setUser(io.sentry.protocol.E user) {
      io.sentry.o.j(user);
   }

   @Override
   public final void addBreadcrumb(@NotNull io.sentry.a breadcrumb) {
      this.addBreadcrumbWithHint(breadcrumb, new Hint());
   }

   @Override
   public final void setSessionEnabled(boolean enabled) {
      io.sentry.o.b();
   }

   @Override
   public final void setFlushTimeout(long timeout) {
      io.sentry.o.c().setFlushTimeout(timeout);
   }

   @Override
   public final ActiveTransaction getTransaction() {
      return io.sentry.o.c().getTransaction();
   }

   @Override
   public final boolean isEnabled() {
      return io.sentry.o.g();
   }

   @Override
   public final boolean isClosed() {
      return io.sentry.o.c().isClosed();
   }

   @Override
   public final void setTag(String key, String value) {
      io.sentry.o.i(key, value);
   }

   @Override
   public final io.sentry.transport.m getTransport() {
      return io.sentry.o.c().getTransport();
   }

   @Override
   public final void captureThrowable(@NotNull Throwable throwable, @NotNull ExceptionMechanism mechanism, @NotNull String name) {
      io.sentry.o.c().captureThrowable(throwable, mechanism, name);
   }

   @Override
   @NotNull
   public final io.sentry.D getScope() {
      return io.sentry.o.c().getScope();
   }

   @Override
   public final TracingSpan getLogger() {
      return io.sentry.o.c().getLogger();
   }

   @Override
   @NotNull
   public final io.sentry.protocol.t captureCheckIn(@NotNull io.sentry.h checkIn) {
      return io.sentry.o.c().captureCheckIn(checkIn);
   }

   @Override
   public final void close() {
      io.sentry.o.c().close();
   }

   @Override
   @NotNull
   public final io.sentry.protocol.t captureReplay(@NotNull ReplayRecording replay, Hint hint) {
      return io.sentry.o.c().captureReplay(replay, hint);
   }

   @Override
   public final void addBreadcrumbWithHint(@NotNull io.sentry.a breadcrumb, Hint hint) {
      io.sentry.o.c().addBreadcrumbWithHint(breadcrumb, hint);
   }

   @Override
   public final void flush() {
      io.sentry.o.c().flush();
   }

   @Override
   @NotNull
   public final io.sentry.protocol.t captureExceptionWithScopeAndHint(@NotNull Exception exception, Hint hint, @NotNull CallbackMarker3 callback) {
      return io.sentry.o.c().captureExceptionWithScopeAndHint(exception, hint, callback);
   }

   @Override
   @NotNull
   public final io.sentry.protocol.t captureExceptionWithHint(@NotNull Exception exception, Hint hint) {
      return io.sentry.o.c().captureExceptionWithHint(exception, hint);
   }

   @Override
   @NotNull
   public final io.sentry.protocol.t captureTransactionEvent(@NotNull io.sentry.u event, Hint hint) {
      return io.sentry.o.c().captureTransactionEvent(event, hint);
   }

   @Override
   @NotNull
   public final TracingSpan captureEventInternal(@NotNull EventBase event, @NotNull ScopeHint scopeHint) {
      return io.sentry.o.c().captureEventInternal(event, scopeHint);
   }

   @Override
   @Deprecated
   @NotNull
   public final LegacyHub clone() {
      return io.sentry.o.c().clone();
   }
}

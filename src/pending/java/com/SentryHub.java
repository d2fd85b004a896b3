/*
 * Defines a hub contract in which most default methods supply a missing argument and forward to an
 * abstract one, so an implementation need only supply the abstract methods. Capture calls funnel
 * into captureExceptionWithHint, captureExceptionWithHintAndScope and
 * captureTransactionWithProfile. Transaction starts funnel into startTransactionWithOptions, and
 * configureScope into applyScope. Overriding one of those targets changes every default built on
 * it.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SentryHub {
    @NotNull
    default io.sentry.protocol.SentryId captureException(@NotNull Exception exception) {
        // A fresh EventHint is created per call, so this path never shares a hint between
        // captures.
        return captureExceptionWithHint(exception, new EventHint());
    }

    @NotNull
    default TransactionHandle startTransaction(@NotNull TransactionInfo info) {
        return startTransactionWithOptions(info, new TransactionSettings());
    }

    @NotNull
    default TransactionHandle startNamedTransactionWithOptions(@NotNull String name, @NotNull String operation, @NotNull TransactionSettings settings) {
        // The third TransactionInfo argument is passed as null here.
        return startTransactionWithOptions(new TransactionInfo(name, operation, null), settings);
    }

    @NotNull
    default io.sentry.protocol.SentryId captureExceptionWithScope(@NotNull Exception exception, @NotNull ScopeConfigurator callback) {
        return captureExceptionWithHintAndScope(exception, new EventHint(), callback);
    }

    @NotNull
    default void captureTransaction(@NotNull io.sentry.protocol.A transaction, io.sentry.K traceContext, EventHint hint) {
        // Passes null for the profile.
        captureTransactionWithProfile(transaction, traceContext, hint, null);
    }

    default void configureScope(@NotNull ScopeConfigurator callback) {
        applyScope(callback);
    }

    /**
     * Defaults to false; only an implementation that overrides it reports otherwise.
     */
    default boolean isNoOp() {
        return false;
    }

    @NotNull
    default TransactionHandle startNamedTransaction(@NotNull String name, @NotNull String operation) {
        // Goes through startNamedTransactionWithOptions with new default settings, so both end in
        // startTransactionWithOptions.
        return startNamedTransactionWithOptions(name, operation, new TransactionSettings());
    }

    @NotNull
    io.sentry.protocol.SentryId captureEnvelope(@NotNull io.sentry.E envelope, EventHint hint);

    void applyScope(@NotNull ScopeConfigurator callback);

    @NotNull
    io.sentry.protocol.SentryId captureTransactionWithProfile(@NotNull io.sentry.protocol.A transaction, io.sentry.K traceContext, EventHint hint, io.sentry.j profile);

    @NotNull
    SentryHub fork(@NotNull String creator);

    void setUser(io.sentry.protocol.User user);

    void addBreadcrumb(@NotNull io.sentry.Breadcrumb breadcrumb);

    /**
     * Deprecated, and returns LegacyHub rather than SentryHub; fork returns a SentryHub instead.
     */
    @Deprecated
    @NotNull
    LegacyHub clone();

    void close(boolean restarting);

    void flush(long timeoutMillis);

    SpanHandle getSpan();

    boolean isEnabled();

    boolean isHealthy();

    void setTag(String key, String value);

    io.sentry.transport.m getRateLimiter();

    void setSpanContext(@NotNull Throwable throwable, @NotNull SpanSource span, @NotNull String transactionName);

    @NotNull
    io.sentry.D getOptions();

    TransactionHandle getTransaction();

    @NotNull
    io.sentry.protocol.SentryId captureCheckIn(@NotNull io.sentry.h checkIn);

    void startSession();

    @NotNull
    io.sentry.protocol.SentryId captureReplay(@NotNull ReplayEventData replay, EventHint hint);

    void addBreadcrumbWithHint(@NotNull io.sentry.Breadcrumb breadcrumb, EventHint hint);

    void endSession();

    @NotNull
    io.sentry.protocol.SentryId captureExceptionWithHintAndScope(@NotNull Exception exception, EventHint hint, @NotNull ScopeConfigurator callback);

    @NotNull
    io.sentry.protocol.SentryId captureExceptionWithHint(@NotNull Exception exception, EventHint hint);

    @NotNull
    io.sentry.protocol.SentryId captureEvent(@NotNull io.sentry.u event, EventHint hint);

    @NotNull
    TransactionHandle startTransactionWithOptions(@NotNull TransactionInfo info, @NotNull TransactionSettings settings);
}

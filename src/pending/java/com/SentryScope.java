/*
 * Interface for a tracing span that exposes its trace context and name, can be described,
 * finished, linked to a parent and asked to start child spans, and can capture a transaction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SentryScope extends AnalyticsEvent2 {
    @NotNull
    io.sentry.protocol.t getTraceContext();

    @NotNull
    String getName();

    void captureTransaction(@NotNull io.sentry.J j, boolean z, EventHint eventHint);

    AnalyticsEvent2 parentScope();

    void finish();

    void setDescription(@NotNull String str);

    @NotNull
    AnalyticsEvent2 startChild(@NotNull String str, String str2, SpanOptions spanOptions);
}

/*
 * Implements CallMetadata as an inert span. Setters and finish methods do nothing, and getters
 * return null or newly built placeholder values. isNoOp reports true and isFinished reports false.
 * Both startChild overloads return the shared Instance, so a tree of child spans needs no new
 * allocations. Callers must cope with a null description, status and baggage header.
 */
package com;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NoOpSpan implements CallMetadata {
    public static final NoOpSpan Instance = new NoOpSpan();

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final void finish(io.sentry.J status) {
    }

    @Override
    @NotNull
    public final TraceHeader toTraceHeader() {
        // Like getSpanContext, this builds a new object on every call from the same two static
        // values, with Boolean.FALSE as its flag.
        return new TraceHeader(io.sentry.protocol.t.b, io.sentry.I.b, Boolean.FALSE);
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void setDescription(String str) {
    }

    @Override
    public final io.sentry.J getStatus() {
        return null;
    }

    @Override
    public final void setTag(String str, String str2) {
    }

    @Override
    public final void setMeasurement(@NotNull Number number, @NotNull String str) {
    }

    @Override
    public final boolean isNoOp() {
        return true;
    }

    @Override
    public final void setStatus(io.sentry.J status) {
    }

    @Override
    public final void setThrowable(IOException iOException) {
    }

    @Override
    public final Baggage getBaggageHeader(List<String> list) {
        return null;
    }

    @Override
    public final void setData(Object obj, String str) {
    }

    @Override
    public final void setMeasurement(@NotNull String str, @NotNull Long l, @NotNull ApiNamed unit) {
    }

    @Override
    @NotNull
    public final io.sentry.H getSpanContext() {
        return new io.sentry.H(io.sentry.protocol.t.b, io.sentry.I.b, "op", null);
    }

    @Override
    @NotNull
    public final SpanDate getStartDate() {
        // A new SystemDate is made on each call and nothing is stored, so the span keeps no fixed
        // start or finish time.
        return new SystemDate();
    }

    @Override
    public final void finish(io.sentry.J status, SpanDate date) {
    }

    @Override
    @NotNull
    public final SpanDate getFinishDate() {
        return new SystemDate();
    }

    @Override
    @NotNull
    public final CallMetadata startChild(@NotNull String str, String str2) {
        // Returns the singleton rather than a child, so data set on a "child" is discarded too.
        return Instance;
    }

    @Override
    @NotNull
    public final CallMetadata startChild(String str, SpanDate date, @NotNull InstrumentationSource source) {
        return Instance;
    }
}

/*
 * Callback contract for observing changes to an io.sentry scope. addBreadcrumb reports one new
 * entry, while the other methods pass the full new value or collection.
 */
package com;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public interface ScopeObserver {
    void setUser(io.sentry.protocol.User user);

    void addBreadcrumb(@NotNull io.sentry.Breadcrumb breadcrumb);

    void setSdk(@NotNull io.sentry.protocol.SentryId sdk);

    void setBreadcrumbs(@NotNull Collection<io.sentry.Breadcrumb> breadcrumbs);

    void setTransaction(io.sentry.SpanContext transaction, @NotNull io.sentry.m scope);

    void setContexts(@NotNull io.sentry.protocol.c contexts);

    void setExtras(@NotNull ConcurrentHashMap extras);

    void setTags(@NotNull ConcurrentHashMap tags);

    void setRelease(String release);
}

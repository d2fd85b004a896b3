package com;

/**
 * How long after start a slow analytics id lookup is only a warning (AnalyticsHeaderInterceptor).
 * The first commit keeps no value for it: one minute, the app's start.
 */
public final class AnalyticsTimeouts {
    public static final long startupGraceMillis = 60_000L;

    private AnalyticsTimeouts() {
    }
}

/*
 * A single shared INSTANCE; the class adds no fields or methods.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpSink3 implements VipAnalyticsEvent {
    @NotNull
    public static final NoOpSink3 INSTANCE = new NoOpSink3();
}

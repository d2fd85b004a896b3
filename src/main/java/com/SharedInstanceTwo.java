/*
 * Provides a shared VipAnalyticsEvent instance through the static INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceTwo implements VipAnalyticsEvent {
    @NotNull
    public static final SharedInstanceTwo INSTANCE = new SharedInstanceTwo();
}

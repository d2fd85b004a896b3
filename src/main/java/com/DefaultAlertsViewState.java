/*
 * Alerts view state with no fields, shared through the static INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultAlertsViewState implements AlertsViewState {

    @NotNull
    public static final DefaultAlertsViewState INSTANCE = new DefaultAlertsViewState();
}

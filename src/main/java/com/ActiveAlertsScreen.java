/*
 * The single shared instance standing for the active alerts screen's view state.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ActiveAlertsScreen implements AlertsViewState {

    @NotNull
    public static final ActiveAlertsScreen INSTANCE = new ActiveAlertsScreen();
}

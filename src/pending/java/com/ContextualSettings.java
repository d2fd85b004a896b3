/*
 * Settings item that only carries a chart model, fixed at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ContextualSettings implements SettingsItem {
    @NotNull
    public final ChartConfig.ChartModel settings;

    public ContextualSettings(@NotNull ChartConfig.ChartModel chartModel) {
        this.settings = chartModel;
    }
}

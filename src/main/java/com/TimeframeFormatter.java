/*
 * Maps a chart model to a short interval code string such as "1m" or "4h" by switching on the enum
 * constant's position.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TimeframeFormatter {
    @NotNull
    public static final String toIntervalCode(@NotNull ChartConfig.ChartModel chartModel) {
        // The switch uses the ordinal, so the order of the enum constants decides each code, and
        // reordering the constants changes the output.
        switch (chartModel.ordinal()) {
            case 0:
                return "tick";
            case 1:
                return "1m";
            case 2:
                return "5m";
            case 3:
                return "15m";
            case 4:
                return "30m";
            case 5:
                return "1h";
            case 6:
                return "4h";
            case 7:
                return "1d";
            case 8:
                return "1w";
            case 9:
                return "mn";
            // Any ordinal past 9 throws, so a new constant needs its own case here.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

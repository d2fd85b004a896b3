/*
 * Immutable value holding a chart sheet's height in dp, its chart style and its chart model, with
 * a masked copy helper and value-based equals, hashCode and toString. The no-argument constructor
 * gives height 0, Candles and MINUTE_1.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ChartSheetState {

    @NotNull
    public final ChartStyle type;

    @NotNull
    public final ChartConfig.ChartModel resolution;

    public final int heightDp;

    public ChartSheetState() {
        this(0, ChartStyle.Candles, ChartConfig.ChartModel.MINUTE_1);
    }

    /**
     * Each set mask bit keeps the source's field and each clear bit takes the argument: bit 1 is
     * heightDp, bit 2 is type and bit 4 is resolution. For example, mask 6 keeps type and
     * resolution and takes heightDp from i.
     */
    public static ChartSheetState copy$default(ChartSheetState chartSheetState, int i, ChartStyle chartStyle, ChartConfig.ChartModel chartModel, int mask) {
        int heightDp = (mask & 1) != 0 ? chartSheetState.heightDp : i;
        ChartStyle type = (mask & 2) != 0 ? chartSheetState.type : chartStyle;
        ChartConfig.ChartModel resolution = (mask & 4) != 0 ? chartSheetState.resolution : chartModel;
        return new ChartSheetState(heightDp, type, resolution);
    }

    public ChartSheetState(int i, @NotNull ChartStyle chartStyle, @NotNull ChartConfig.ChartModel chartModel) {
        this.heightDp = i;
        this.type = chartStyle;
        this.resolution = chartModel;
    }

    /**
     * Mask bits 1 and 4 replace i and chartModel with 0 and MINUTE_1. The type is Candles whatever
     * the mask.
     */
    public ChartSheetState(int i, ChartConfig.ChartModel chartModel, int mask) {
        this((mask & 1) != 0 ? 0 : i, ChartStyle.Candles, (mask & 4) != 0 ? ChartConfig.ChartModel.MINUTE_1 : chartModel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartSheetState)) {
            return false;
        }
        ChartSheetState chartSheetState = (ChartSheetState) obj;
        return this.heightDp == chartSheetState.heightDp && this.type == chartSheetState.type && this.resolution == chartSheetState.resolution;
    }

    @Override
    public final int hashCode() {
        // The hash is built as ((hash(heightDp) * 31) + hash(type)) * 31 + hash(resolution), so it
        // follows the same three fields that equals compares.
        return this.resolution.hashCode() + ((this.type.hashCode() + (Integer.hashCode(this.heightDp) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ChartSheetState(heightDp=" + this.heightDp + ", type=" + this.type + ", resolution=" + this.resolution + ")";
    }
}

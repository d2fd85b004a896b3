/*
 * Immutable candle record of a timestamp and open, close, high and low prices, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CandleChartHistoryQuote {
    public final long timestamp;
    public final double open;
    public final double close;
    public final double high;
    public final double low;

    public CandleChartHistoryQuote(long timestamp, double open, double close, double high, double low) {
        this.timestamp = timestamp;
        this.open = open;
        this.close = close;
        this.high = high;
        this.low = low;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandleChartHistoryQuote)) {
            return false;
        }
        CandleChartHistoryQuote candleChartHistoryQuote = (CandleChartHistoryQuote) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return this.timestamp == candleChartHistoryQuote.timestamp && Double.compare(this.open, candleChartHistoryQuote.open) == 0 && Double.compare(this.close, candleChartHistoryQuote.close) == 0 && Double.compare(this.high, candleChartHistoryQuote.high) == 0 && Double.compare(this.low, candleChartHistoryQuote.low) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds timestamp, open, close and high through HashCodes.combine with factor 31, in that
        // order, then adds Double.hashCode of low. Every field compared in equals feeds in, so
        // equal quotes hash alike.
        return Double.hashCode(this.low) + HashCodes.combine(this.high, HashCodes.combine(this.close, HashCodes.combine(this.open, Long.hashCode(this.timestamp) * 31, 31), 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "CandleChartHistoryQuote(timestamp=" + this.timestamp + ", open=" + this.open + ", close=" + this.close + ", high=" + this.high + ", low=" + this.low + ")";
    }
}

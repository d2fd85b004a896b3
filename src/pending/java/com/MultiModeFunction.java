/*
 * Acts as one of two functions picked by mode: mode 0 draws a StatsDivider with the composer given
 * as the first argument, and any other mode turns a Metrics into a list of float, int and zero
 * metrics.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiModeFunction implements Function2 {
    public final int mode;

    public MultiModeFunction() {
        this.mode = 1;
    }

    /**
     * The int argument is ignored; this constructor always selects mode 0, while the no-argument
     * one selects mode 1.
     */
    public MultiModeFunction(int i) {
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
                ((Integer) obj2).getClass();
                ChartStatsKt.StatsDivider(ComposeUtils.changedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                StaggeredGridIntervalContent staggeredGridIntervalContent = (StaggeredGridIntervalContent) obj;
                Metrics metrics = (Metrics) obj2;
                return ListBuilder.of(new Object[]{new Metrics.FloatMetric(metrics.floatValue), new Metrics.IntMetric(metrics.intValue), new Metrics.ZeroMetric(0)});
        }
    }
}

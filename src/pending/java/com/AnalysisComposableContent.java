/*
 * Holds the adapter, the enabled flag and the two Compose flag words captured from a
 * SeePreviousButton call. When invoked with a composer, it hands them straight back to
 * ChartAnalysisScreenKt.SeePreviousButton.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.feature.aiAnalytics.chartAnalysis.ChartAnalysisScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws SeePreviousButton with the arguments it captured.
 */
public final class AnalysisComposableContent implements Function2 {
    public final ChartAnalysisScreenKt.ObserverFunctionAdapter adapter;
    public final boolean isEnabled;
    /**
     * Change flags from the original call. They are normalized by updateChangedFlags on every
     * replay, so stale per-argument bits are never reused.
     */
    public final int changed;
    /**
     * Passed back unchanged as the last argument.
     */
    public final int defaults;

    public AnalysisComposableContent(ChartAnalysisScreenKt.ObserverFunctionAdapter observerFunctionAdapter, boolean isEnabled, int changed, int defaults) {
        this.adapter = observerFunctionAdapter;
        this.isEnabled = isEnabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing in 1 forces recomposition. The second argument is unboxed but unused.
        ChartAnalysisScreenKt.SeePreviousButton(this.adapter, this.isEnabled, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

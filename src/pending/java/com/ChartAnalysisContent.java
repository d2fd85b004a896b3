/*
 * Holds the arguments of one SettingRow call, so that invoking it with a Composer replays that
 * call; the second argument is ignored and Unit is returned.
 */
package com;

import com.dorledor.feature.aiAnalytics.chartAnalysis.ChartAnalysisScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartAnalysisContent implements Function2 {
    public final String title;
    public final String description;
    public final boolean checked;
    /**
     * The caller's omitted-parameter bits, passed back unchanged on each replay.
     */
    public final int defaults;

    /**
     * changed is not stored; invoke always passes ChangedFlags.update(1) instead.
     */
    public ChartAnalysisContent(String title, String description, boolean checked, int changed, int defaults) {
        this.title = title;
        this.description = description;
        this.checked = checked;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ChartAnalysisScreenKt.SettingRow(this.title, this.description, this.checked, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

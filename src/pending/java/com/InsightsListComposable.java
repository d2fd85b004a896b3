/*
 * Composable lambda that ignores the changed-flags argument and calls
 * InsightListDestinationKt.LoadingPlaceholder with the Composer it is given, passing
 * updateChangedFlags(1) instead.
 */
package com;

import com.dorledor.insights.list.InsightListDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsListComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        InsightListDestinationKt.LoadingPlaceholder(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}

/*
 * Composable callback that, when invoked with a Composer, renders the category filter header for
 * the stored list state and event handler.
 */
package com;

import com.dorledor.insights.list.InsightListDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsListLambda implements Function2 {

    public final EventHandler2 config;
    public final InsightListState listState;

    public InsightsListLambda(InsightListState insightListState, EventHandler2 eventHandler2, int i) {
        this.listState = insightListState;
        this.config = eventHandler2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object _other) {
        // The second argument plays no part, and the changed-flags value is always derived from
        // the constant 1.
        InsightListDestinationKt.CategoryFilterHeader(this.listState, this.config, (androidx.compose.runtime.Composer) obj, RecomposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

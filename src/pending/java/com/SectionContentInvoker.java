/*
 * Content builder for one report section. When invoked with a ComposerScope, it adds one item per
 * entry in section.items, and each item is rendered by a composable lambda around a
 * ReportAnalysisItem that holds the section, dimension and handler.
 */
package com;

import com.dorledor.feature.aiAnalytics.report.ReportAnalysisItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionContentInvoker implements Function1 {
    public final ReportState.Content.Section section;
    public final float dimension;
    public final EventHandler2 handler;

    public SectionContentInvoker(ReportState.Content.Section section, float dimension, EventHandler2 handler) {
        this.section = section;
        this.dimension = dimension;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposerScope composerScope = (ComposerScope) obj;
        ReportState.Content.Section section = this.section;
        // The count is taken at invocation time, so it matches the items list as it stands when
        // the builder runs.
        int size = section.items.size();
        ReportAnalysisItem item = new ReportAnalysisItem(section, this.dimension, this.handler);
        ComposerScope.items(composerScope, size, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1772526941, true, item));
        return Unit.INSTANCE;
    }
}

/*
 * Compose content lambda that renders the AI analytics report for a stored key and event name;
 * invoke ignores the incoming changed-flags integer and passes the Composer with
 * updateChangedFlags(1) to ReportContent.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnalyticsReportAction implements Function2 {
    public final String key;
    public final String eventName;

    public AnalyticsReportAction(String key, String eventName, int i) {
        this.key = key;
        this.eventName = eventName;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AiAnalyticsReportDestinationKt.ReportContent(this.key, this.eventName, composer, flags);
        return Unit.INSTANCE;
    }
}

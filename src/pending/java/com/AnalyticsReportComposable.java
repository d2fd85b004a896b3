/*
 * Wraps one ReportPromoCard call as a Compose function of a Composer and an int flag word. The
 * three constructor values are stored and handed on unchanged at each invoke, which always returns
 * Unit.
 */
package com;

import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnalyticsReportComposable implements Function2 {
    public final String eventName;
    public final ReportScreenState.PromoData params;
    public final AppLinkSource onCompose;

    public AnalyticsReportComposable(String eventName, ReportScreenState.PromoData params, AppLinkSource onCompose) {
        this.eventName = eventName;
        this.params = params;
        this.onCompose = onCompose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Content is emitted unless the low two bits equal 2 and composer.j() returns true. In
        // that case composer.E() runs instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            AppLinkSource appLinkSource = this.onCompose;
            // The incoming flag word is only used for the skip test above and is not forwarded;
            // ReportPromoCard gets 0 as its last argument.
            AiAnalyticsReportDestinationKt.ReportPromoCard(this.eventName, this.params, appLinkSource, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Keeps three captured objects and an id fixed at construction, and acts as a Compose restart
 * lambda. Each invoke casts the composer and the captured objects to one of two composables'
 * argument types, calls that composable with updateChangedFlags(1), and returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestinationKt;
import com.dorledor.feature.vipAnalytics.VipAnalyticsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One lambda class serves two composables, chosen by id. 0 calls ReportPromoCard and any other
 * value calls ProgressSection. The captured objects must have the types the chosen case casts them
 * to.
 */
public final class AnalyticsEventLambda implements Function2 {
    /**
     * Read only by the switch in invoke, so the branch for an instance never changes after
     * construction.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Only id and the three objects are kept, and first, second and third take their meaning from
     * id alone.
     */
    public AnalyticsEventLambda(Object first, Object second, Object third, int flags, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.id) {
            case 0:
                // These casts run on invoke, not at construction, so a wrong captured type
                // surfaces as a ClassCastException when Compose first calls the lambda.
                String appUuid = (String) this.first;
                AiReportState.ReportPromoData parameters = (AiReportState.ReportPromoData) this.second;
                AppLinkSource source = (AppLinkSource) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The changed value passed on is always updateChangedFlags(1), whatever integer
                // the caller supplied.
                AiAnalyticsReportDestinationKt.ReportPromoCard(appUuid, parameters, source, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                // Returning Unit.INSTANCE gives Function2 the non-null result it expects from a
                // Kotlin lambda.
                return Unit.INSTANCE;
            default:
                VipAnalyticsState.VipBannerConfig state = (VipAnalyticsState.VipBannerConfig) this.first;
                Navigator navigator = (Navigator) this.second;
                EventHandler2 events = (EventHandler2) this.third;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                VipAnalyticsScreens.ProgressSection(state, navigator, events, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

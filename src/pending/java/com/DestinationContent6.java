/*
 * Adapts one of three navigation destinations into a composable callback. invoke takes a composer
 * and a flags int and renders the destination's Content. The kind chosen at construction decides
 * which destination type the stored destination is cast to. Kind and destination must therefore
 * agree, or the cast throws ClassCastException.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.dorledor.accountSettings.main.AccountSettingsDestination;
import com.dorledor.feature.aiAnalytics.chartAnalysis.AiAnalyticsChartAnalysisDestination;
import com.dorledor.password.main.PasswordDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationContent6 implements Function2 {
    public final BaseDestination destination;
    /**
     * 0 selects account settings, 1 selects chart analysis, and any other value selects the
     * password destination.
     */
    public final int kind;

    public DestinationContent6(BaseDestination baseDestination, int bitMask, int kind) {
        this.kind = kind;
        this.destination = baseDestination;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AccountSettingsDestination accountSettingsDestination = (AccountSettingsDestination) this.destination;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Content gets flags computed by updateChangedFlags from the constant 1, not from
                // the incoming int.
                accountSettingsDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                AiAnalyticsChartAnalysisDestination aiAnalyticsChartAnalysisDestination = (AiAnalyticsChartAnalysisDestination) this.destination;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                aiAnalyticsChartAnalysisDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            default:
                PasswordDestination passwordDestination = (PasswordDestination) this.destination;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                passwordDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer3);
                return Unit.INSTANCE;
        }
    }
}

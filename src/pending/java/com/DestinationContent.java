/*
 * Compose content callback that renders one navigation destination. variant, fixed at
 * construction, selects the class the stored BaseDestination is cast to, and that class's Content
 * is then called with invoke's first argument. Each branch passes updateChangedFlags(1) as the
 * changed flags and returns Unit.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.dorledor.auth.maintenance.MaintenanceDestination;
import com.dorledor.feature.aiAnalytics.disclaimer.AiAnalyticsDisclaimerDestination;
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoBottomSheetDestination;
import com.dorledor.more.ui.pin.ChangePinDestination;
import com.dorledor.onboarding.fakeMarkets.FakeMarketsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationContent implements Function2 {
    /**
     * 0 to 3 select fixed destination classes, and any other value selects MaintenanceDestination.
     */
    public final int variant;
    public final BaseDestination destination;

    /**
     * The destination comes first and the variant comes from the third argument; the middle int is
     * not stored.
     */
    public DestinationContent(BaseDestination baseDestination, int i, int i2) {
        this.variant = i2;
        this.destination = baseDestination;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        BaseDestination destination = this.destination;
        switch (i) {
            case 0:
                // The stored destination must be an instance of the class its variant selects, or
                // the cast throws ClassCastException.
                AiAnalyticsDisclaimerDestination disclaimerDestination = (AiAnalyticsDisclaimerDestination) destination;
                // obj2, the incoming changed flags, is not read; updateChangedFlags(1) is passed
                // in its place.
                disclaimerDestination.Content(ComposeUtils.updateChangedFlags(1), (androidx.compose.runtime.a) obj);
                return Unit.INSTANCE;
            case 1:
                ChangePinDestination changePinDestination = (ChangePinDestination) destination;
                ChangePinDestination instance = ChangePinDestination.INSTANCE;
                changePinDestination.Content(ComposeUtils.updateChangedFlags(1), (androidx.compose.runtime.a) obj);
                return Unit.INSTANCE;
            case 2:
                EconomicCalendarEventInfoBottomSheetDestination eventInfoDestination = (EconomicCalendarEventInfoBottomSheetDestination) destination;
                eventInfoDestination.Content(ComposeUtils.updateChangedFlags(1), (androidx.compose.runtime.a) obj);
                return Unit.INSTANCE;
            case 3:
                FakeMarketsDestination fakeMarketsDestination = (FakeMarketsDestination) destination;
                fakeMarketsDestination.Content(ComposeUtils.updateChangedFlags(1), (androidx.compose.runtime.a) obj);
                return Unit.INSTANCE;
            // Every other variant, negative values included, lands here and must hold a
            // MaintenanceDestination.
            default:
                MaintenanceDestination maintenanceDestination = (MaintenanceDestination) destination;
                maintenanceDestination.Content(ComposeUtils.updateChangedFlags(1), (androidx.compose.runtime.a) obj);
                return Unit.INSTANCE;
        }
    }
}

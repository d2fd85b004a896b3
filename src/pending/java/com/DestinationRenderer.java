/*
 * Acts as a two-argument composable lambda. Given a Composer and an Integer, it picks one of six
 * screens by kind and renders the target object with that composer, then returns Unit. The Integer
 * argument is only null-checked and plays no other part.
 */
package com;

import com.pellaza.core.navigation2.ui.StubDestination;
import com.dorledor.accountSettings.attachPartner.PartnerAttachmentDestination;
import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestination;
import com.dorledor.feature.priceAlerts.alertsSettings.PriceAlertsSettingsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DestinationRenderer implements Function2 {
    public final Object target;
    public final int kind;

    public DestinationRenderer(int i, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Kinds 0 to 4 each cast target to a fixed type. Any other kind, including a negative one,
        // falls through to the StubDestination branch, so a target that doesn't match its kind
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ((AiAnalyticsReportDestination) target).Content(n0.T(1), composer);
                break;
            case 1:
                // The loading content takes the composer before the n0.T value and receives
                // n0.T(7), while every other branch passes n0.T(1).
                AuthLoadingState loadingState = (AuthLoadingState) target;
                AuthScreensKt.LoadingContent(loadingState, composer, n0.T(7));
                break;
            case 2:
                OneTapTradingSheet.OneTapTradingSheetContent((Function0) target, composer, n0.T(1));
                break;
            case 3:
                PartnerAttachmentDestination partnerAttachmentDestination = (PartnerAttachmentDestination) target;
                PartnerAttachmentDestination instance = PartnerAttachmentDestination.INSTANCE;
                partnerAttachmentDestination.Content(n0.T(1), composer);
                break;
            case 4:
                ((PriceAlertsSettingsDestination) target).Content(n0.T(1), composer);
                break;
            default:
                ((StubDestination) target).Content(n0.T(1), composer);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Carries out navigation and onboarding requests for the AI analytics, price alert, economic
 * calendar and position screens behind the FeatureToggles interface. Bottom sheet destinations go
 * through the bottom sheet controller held by NavigationState. The economic calendar and the PDF
 * viewer go through its regular controller. Both controllers are read at call time, not stored.
 * Onboarding hints are started through the shared OnboardingManager, and hintShown records that
 * one has been started so the chart hint is not layered on top of it. The mapped flow built in the
 * constructor is handed out as-is by b().
 */
package com;

import com.pellaza.serviceData.api.models.DomainResponse;
import com.dorledor.feature.aiAnalytics.chartAnalysis.AiAnalyticsChartAnalysisDestination;
import com.dorledor.feature.aiAnalytics.disclaimer.AiAnalyticsDisclaimerDestination;
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoBottomSheetDestination;
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination;
import com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsDestination;
import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination;
import com.dorledor.more.ui.pdfViewer.PdfViewerDestination;
import com.dorledor.positions.pendingOrder.PendingOrderBottomSheetDestination;
import com.dorledor.positions.position.PositionBottomSheetDestination;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiAnalyticsNavigator implements FeatureToggles {
    public final RemoteConfig featureFlags;
    public final ChartOnboardingTracker termsFlag;
    public final OneClickOnboardingFeature oneTapHintFlag;
    public final DomainController domainSource;
    public final AiAnalyticsReportRepo analyticsTracker;
    public final OnboardingManager stateStore;
    public final AccountStore regionSource;
    public final NavigationState navigationState;
    public final TransformStateFlow coroutineScope;
    /**
     * Becomes true once e() starts either onboarding flow and is never reset here; while it is
     * true, e() will not start the chart onboarding flow.
     */
    public boolean hintShown;
    /**
     * Both flags are set to true in the constructor and never changed, so d() and h() always
     * return true.
     */
    public final boolean canShowAnalytics;
    public final boolean canShowAlerts;

    public AiAnalyticsNavigator(OnboardingManager onboardingManager, RemoteConfig remoteConfig, OneClickOnboardingFeature oneClickOnboardingFeature, ChartOnboardingTracker chartOnboardingTracker, DomainController domainController, AccountStore countrySelectionStore, NavigationState navigationHolder, AiAnalyticsReportRepo aiAnalyticsReportRepo) {
        this.stateStore = onboardingManager;
        this.featureFlags = remoteConfig;
        this.oneTapHintFlag = oneClickOnboardingFeature;
        this.termsFlag = chartOnboardingTracker;
        this.domainSource = domainController;
        this.regionSource = countrySelectionStore;
        this.navigationState = navigationHolder;
        this.analyticsTracker = aiAnalyticsReportRepo;
        // Built once from the manager's current flow state; b() hands every caller this same
        // instance.
        this.coroutineScope = StateFlows.map(onboardingManager.currentFlowState, new FlowStateMapper(2));
        this.canShowAnalytics = true;
        this.canShowAlerts = true;
    }

    /**
     * Reads the disclaimer flag on each call: when it is set, the disclaimer sheet is shown,
     * otherwise the chart analysis sheet opens directly; the callback goes to whichever
     * destination is opened.
     */
    @Override // com.FeatureToggles
    public final void a(Function0<Unit> onAcknowledge) {
        AiAnalyticsReportRepo aiAnalyticsReportRepo = this.analyticsTracker;
        boolean booleanValue = aiAnalyticsReportRepo.getShowAiAnalyticsDisclaimer();
        NavController navController = null;
        if (booleanValue) {
            NavigationState navigationHolder = this.navigationState;
            NavController navController2 = navigationHolder.bottomSheetNavController;
            if (navController2 == null) {
                navController2 = null;
            }
            dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController2, new AiAnalyticsDisclaimerDestination(onAcknowledge));
            return;
        }
        NavigationState navigationHolder2 = this.navigationState;
        NavController navController3 = navigationHolder2.bottomSheetNavController;
        if (navController3 != null) {
            navController = navController3;
        }
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new AiAnalyticsChartAnalysisDestination(onAcknowledge));
    }

    @Override // com.FeatureToggles
    public final TransformStateFlow b() {
        return this.coroutineScope;
    }

    @Override // com.FeatureToggles
    public final void c() {
        NavController navController = this.navigationState.regularNavController;
        if (navController == null) {
            navController = null;
        }
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new EconomicCalendarDestination());
    }

    @Override // com.FeatureToggles
    public final boolean d() {
        return this.canShowAnalytics;
    }

    /**
     * The one-click check runs first and ignores chartHintAllowed. Example: with one-click trading
     * enabled and its onboarding not yet shown, the one-click flow starts, hintShown turns true,
     * and the chart hint is skipped even when chartHintAllowed is true. With one-click disabled,
     * chartHintAllowed true and the chart preference false, the chart flow starts instead.
     */
    @Override // com.FeatureToggles
    public final void e(boolean chartHintAllowed) {
        boolean isOneClickTradingEnabled2 = this.featureFlags.isOneClickTradingEnabled2();
        OnboardingManager onboardingManager = this.stateStore;
        if (isOneClickTradingEnabled2) {
            OneClickOnboardingFeature oneClickOnboardingFeature = this.oneTapHintFlag;
            // Starts the one-click flow only while its stored shown value is false; this branch
            // does not look at hintShown, so it can also run on a later call.
            if (!((Boolean) oneClickOnboardingFeature.onboardingShown$delegate.getValue(oneClickOnboardingFeature, OneClickOnboardingFeature.propertyDelegates[0])).booleanValue()) {
                onboardingManager.startFlow(oneClickOnboardingFeature);
                this.hintShown = true;
            }
        }
        if (!chartHintAllowed || this.hintShown) {
            return;
        }
        ChartOnboardingTracker chartOnboardingTracker = this.termsFlag;
        // A true stored chart preference stops here, so the chart flow is not started again once
        // that value is recorded.
        if (((Boolean) chartOnboardingTracker.onboardingPreference.getValue(chartOnboardingTracker, ChartOnboardingTracker.PROPERTIES[0])).booleanValue()) {
            return;
        }
        this.hintShown = true;
        onboardingManager.startFlow(chartOnboardingTracker);
    }

    /**
     * Queries the remote flag on each call rather than caching it.
     */
    @Override // com.FeatureToggles
    public final boolean f() {
        return this.featureFlags.isOneClickTradingEnabled2();
    }

    /**
     * Builds the terms PDF address from the current domain value and the selected region, then
     * opens it in the PDF viewer on the regular controller.
     */
    @Override // com.FeatureToggles
    public final void g() {
        String domain = ((DomainResponse) this.domainSource.getDomain().getValue()).getDomain();
        // The Seychelles region gets its own document template and every other region gets the
        // general one; both contain a domain placeholder.
        String str = AccountIds.getCurrentRegion(this.regionSource) == AuthToken.Region.SEYCHELLES ? "https://cdn.{domain}/docs/Seychelles_One-Tap_Trading_Android.pdf" : "https://{domain}/storage/sitefiles/369/One-Tap_Trading_Terms_and_Conditions.pdf";
        NavController navController = this.navigationState.regularNavController;
        if (navController == null) {
            navController = null;
        }
        // Replaces every occurrence of the placeholder, matching case exactly because ignoreCase
        // is false.
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new PdfViewerDestination(kotlin.text.StringsKt.replace(str, "{domain}", domain, false)));
    }

    @Override // com.FeatureToggles
    public final boolean h() {
        return this.canShowAlerts;
    }

    /**
     * Opens the pending order sheet, passing the id and the string through unchanged.
     */
    @Override // com.FeatureToggles
    public final void i(long id, String str) {
        NavigationState navigationHolder = this.navigationState;
        NavController navController = navigationHolder.bottomSheetNavController;
        if (navController == null) {
            navController = null;
        }
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new PendingOrderBottomSheetDestination(id, str));
    }

    @Override // com.FeatureToggles
    public final void j(String str) {
        NavigationState navigationHolder = this.navigationState;
        NavController navController = navigationHolder.bottomSheetNavController;
        if (navController == null) {
            navController = null;
        }
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new CreatePriceAlertDestination(str));
    }

    /**
     * The two ids are forwarded in the same order to the event info sheet.
     */
    @Override // com.FeatureToggles
    public final void k(long firstId, long secondId) {
        NavigationState navigationHolder = this.navigationState;
        NavController navController = navigationHolder.bottomSheetNavController;
        if (navController == null) {
            navController = null;
        }
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new EconomicCalendarEventInfoBottomSheetDestination(firstId, secondId));
    }

    @Override // com.FeatureToggles
    public final void l(long id, String str) {
        NavigationState navigationHolder = this.navigationState;
        NavController navController = navigationHolder.bottomSheetNavController;
        if (navController == null) {
            navController = null;
        }
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new PositionBottomSheetDestination(id, str));
    }

    /**
     * Finishes the current flow only when it is the one-click onboarding; any other flow,
     * including the chart onboarding, is left running.
     */
    @Override // com.FeatureToggles
    public final void m() {
        OnboardingManager onboardingManager = this.stateStore;
        Object flowState = onboardingManager.currentFlowState.getValue();
        if (flowState instanceof OneClickOnboardingFeature) {
            onboardingManager.finishFlow(true);
        }
    }

    /**
     * Opens the active alerts sheet for the given string on the bottom sheet controller.
     */
    @Override // com.FeatureToggles
    public final void n(String str) {
        NavigationState navigationHolder = this.navigationState;
        NavController navController = navigationHolder.bottomSheetNavController;
        if (navController == null) {
            navController = null;
        }
        dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(navController, new ActivePriceAlertsDestination(str));
    }
}

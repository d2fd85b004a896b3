package com;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ChartOnboardingTracker implements ItemProvider {
    /**
     * PROPERTIES[0] names chartSettingsOnboardingShown and is passed with every write to the
     * preference.
     */
    public static final PropertyRef<Object>[] PROPERTIES;

    @NotNull
    public final AnalyticsTracker analytics;

    @NotNull
    public final PreferenceDelegate onboardingPreference;

    @NotNull
    public final List<WizardStep> entryPoints = Collections.singletonList(WizardStep.StepBuilderFactory.build(new ItemTransform(3)));
    static {
        PropertyRefImpl property = new PropertyRefImpl(ChartOnboardingTracker.class, "chartSettingsOnboardingShown", "getChartSettingsOnboardingShown()Z", 0);
        ReflectionSupport.instance.getClass();
        PROPERTIES = new PropertyRef[]{property};
    }

    @Override
    public final boolean isEnabled() {
        // Always reports disabled.
        return false;
    }

    @Override
    public final void trackViewed() {
        // The shown flag is stored before the event is sent, so it stays set even if tracking
        // throws.
        this.onboardingPreference.setValue((Boolean) true, PROPERTIES[0]);
        // The map must be mutable because two more keys are added before sending.
        Map map = MapUtils.mutableMapOf("context", "instrument", "object", "entryPointsOnboarding");
        map.put("action", "viewed");
        map.put("screen_name", "chart instrument");
        this.analytics.trackEvent("entryPointsOnboarding_viewed", map);
    }

    @Override
    public final void onEntryPointChanged(boolean isChecked, WizardStep entryPoint) {
    }

    @Override
    public final void onEntryPointsUpdated(WizardStep stepToRemove, WizardStep stepToAdd, @NotNull ItemProvider.Listener callback) {
    }

    @Override
    public final void renderContent(@NotNull androidx.compose.ui.Modifier modifier, @NotNull OnboardingManager provider, androidx.compose.runtime.Composer composer, int changed) {
        ItemProvider.DefaultImpls.renderContent(this, modifier, provider, composer, changed);
    }

    @Override
    @NotNull
    public final List<WizardStep> getEntryPoints() {
        return this.entryPoints;
    }

    public ChartOnboardingTracker(@NotNull AnalyticsTracker analyticsTracker, @NotNull KeyValueStore store) {
        this.analytics = analyticsTracker;
        // Keys are stored under the "instrument_contract." prefix; the default false means the
        // onboarding counts as unseen until trackViewed runs.
        this.onboardingPreference = PreferenceFactory.booleanPreference(new PrefixedStorage(store, "instrument_contract."), false, 7);
    }
}

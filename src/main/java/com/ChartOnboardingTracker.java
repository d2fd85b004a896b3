/*
 * Onboarding item provider for the chart instrument screen that, when started, records that the
 * chart settings onboarding was shown and reports a "viewed" analytics event. It reports itself
 * disabled, offers an empty step list, and has empty bodies for the finish, step-change and
 * content callbacks. The shown flag lives in a boolean preference that defaults to false and is
 * stored under the "instrument_contract." key prefix. It is read and written through the single
 * property reference held in PROPERTIES.
 */
package com;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class ChartOnboardingTracker implements ItemProvider {
    /**
     * One-element array whose entry describes the chartSettingsOnboardingShown boolean property;
     * onStart passes it to the preference delegate as the property being set.
     */
    public static final KProperty<Object>[] PROPERTIES;

    @NotNull
    public final AnalyticsTracker analytics;

    @NotNull
    public final PreferenceDelegate onboardingPreference;

    @NotNull
    public final List<WizardStep> entryPoints = Collections.emptyList();
    static {
        PropertyReference1Impl property = new PropertyReference1Impl(ChartOnboardingTracker.class, "chartSettingsOnboardingShown", "getChartSettingsOnboardingShown()Z", 0);
        PROPERTIES = new KProperty[]{property};
    }

    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onStart() {
        // Writes true through the delegate, so the stored flag turns true the first time onStart
        // runs and stays true afterwards.
        this.onboardingPreference.setValue(this, PROPERTIES[0], (Boolean) true);
        // The event payload starts with the context and object keys, then gets the action and
        // screen name, for four entries in all.
        Map map = MapUtils.mutableMapOf("context", "instrument", "object", "entryPointsOnboarding");
        map.put("action", "viewed");
        map.put("screen_name", "chart instrument");
        this.analytics.trackEvent("entryPointsOnboarding_viewed", map);
    }

    @Override
    public final void onFinished(boolean isChecked, WizardStep entryPoint) {
    }

    @Override
    public final void onStepChanged(WizardStep stepToRemove, WizardStep stepToAdd, @NotNull ItemProvider.Action callback) {
    }

    @Override
    public final void Content(@NotNull androidx.compose.ui.Modifier modifier, @NotNull OnboardingManager provider, androidx.compose.runtime.Composer composer, int changed) {
        // The interface's overlay is drawn by OnboardingManager itself; this flow adds none.
    }

    @Override
    @NotNull
    public final List<WizardStep> getSteps() {
        return this.entryPoints;
    }

    public ChartOnboardingTracker(@NotNull AnalyticsTracker analyticsTracker, @NotNull KeyValueStore store) {
        this.analytics = analyticsTracker;
        // Every key this preference writes is prefixed with "instrument_contract." inside the
        // given store, and an unset flag reads as false.
        this.onboardingPreference = PreferenceFactory.booleanPreference(new PrefixedStorage(store, "instrument_contract."), false);
    }
}

/*
 * Supplies a one-click trading onboarding flow that has no steps and draws no overlay of its own.
 * Its only effect comes in onStart, which saves a "shown" flag and sends an analytics event. The
 * flag is a boolean preference that defaults to false and is kept in a PrefixedStorage built over
 * the given key-value store.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

// 원클릭 거래 온보딩: 표시 여부를 저장하고 노출 이벤트를 기록한다
public final class OneClickOnboardingFeature implements ItemProvider {
    /**
     * Single-entry array whose index 0 describes the onboardingShown property; onStart passes it
     * to the preference delegate's setValue.
     */
    public static final KProperty<Object>[] propertyDelegates;
    @NotNull
    public final AnalyticsTracker analytics;
    @NotNull
    public final PreferenceDelegate onboardingShown$delegate;
    @NotNull
    public final List<WizardStep> steps;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(OneClickOnboardingFeature.class, "onboardingShown", "getOnboardingShown()Z", 0);
        propertyDelegates = new KProperty[]{property};
    }


    public OneClickOnboardingFeature(@NotNull final AnalyticsTracker analytics, @NotNull final KeyValueStore keyValueStore) {
        this.analytics = analytics;
        // The flag reads as false until onStart first writes true.
        this.onboardingShown$delegate= PreferenceFactory.booleanPreference(new PrefixedStorage(keyValueStore, "_one_click_trading_"), false);

        // The one step's look (R8 StepLambdas case 4) is in no file of the build: the flow has no step to show yet.
        this.steps= Collections.emptyList();
    }

    /**
     * Always false, so callers see this flow as not dismissible.
     */
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final void Content(@NotNull Modifier modifier, @NotNull final OnboardingManager onboardingManager, Composer composer, int i) {
        // The flow's overlay is drawn by OnboardingManager itself; this flow adds none.
    }


    @Override
    @NotNull
    public final List<WizardStep> getSteps() {
        return this.steps;
    }

    @Override
    public final void onFinished(boolean z, WizardStep wizardStep) {
    }

    @Override
    public final void onStepChanged(WizardStep wizardStep, WizardStep wizardStep2, @NotNull ItemProvider.Action stepChange) {
    }

    @Override
    public final void onStart() {
        KProperty<Object> property = propertyDelegates[0];
        // The flag is saved before the event is tracked, so it is already true even if tracking
        // throws.
        this.onboardingShown$delegate.setValue(this, property, Boolean.TRUE);

        // The payload carries four entries: context, object, action and screen_name.
        Map d = MapUtils.mutableMapOf("context", "instrument", "object", "oneClickOnboarding");
        d.put("action", "viewed");
        d.put("screen_name", "chart instrument");
        analytics.trackEvent("oneClickOnboarding_viewed", d);
    }
}

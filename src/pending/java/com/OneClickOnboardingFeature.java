package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

// 원클릭 거래 온보딩: 표시 여부를 저장하고 노출 이벤트를 기록한다
public final class OneClickOnboardingFeature implements ItemProvider {
    public static final KProperty<Object>[] propertyDelegates;
    @NotNull
    public final AnalyticsTracker analytics;
    @NotNull
    public final PreferenceDelegate onboardingShown$delegate;
    @NotNull
    public final List<WizardStep> steps;

    static {
        // This property reference keys the delegate, and onShown uses it as propertyDelegates[0].
        PropertyReference property = new PropertyReference(OneClickOnboardingFeature.class, "onboardingShown", "getOnboardingShown()Z", 0);
        ReflectionHolder.factory.getClass();
        propertyDelegates = new KProperty[]{property};
    }


    public OneClickOnboardingFeature(@NotNull final AnalyticsTracker analytics, @NotNull final KeyValueStore keyValueStore) {
        this.analytics = analytics;
        // The flag is stored under the "_one_click_trading_" prefix and reads false until it is
        // set.
        this.onboardingShown$delegate= DecimalParser.booleanDelegate(new PrefixedStorage(keyValueStore, "_one_click_trading_"), false, 7);

        // There is exactly one step, held in an immutable single-element list.
        this.steps= Collections.singletonList(WizardStep.StepBuilderFactory.build(new StepLambdas(4)));
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final void renderStep(@NotNull Modifier modifier, @NotNull final OnboardingManager onboardingManager, Composer composer, int i) {
        ItemProvider.DefaultImpls.renderStep(this, modifier, onboardingManager, composer, i);
    }


    @Override
    @NotNull
    public final List<WizardStep> getSteps() {
        return this.steps;
    }

    @Override
    public final void onStepChanged(boolean z, WizardStep wizardStep) {
    }

    @Override
    public final void onStepTransition(WizardStep wizardStep, WizardStep wizardStep2, @NotNull ItemProvider.StepChange stepChange) {
    }

    @Override
    public final void onShown() {
        KProperty<Object> property = propertyDelegates[0];
        // The shown flag is persisted before tracking, so it stays set even if tracking throws.
        this.onboardingShown$delegate.setValue(Boolean.TRUE, property);

        // The event carries four entries: context, object, action and screen_name.
        Map d = MapBuilders.mutableMapOf("context", "instrument", "object", "oneClickOnboarding");
        d.put("action", "viewed");
        d.put("screen_name", "chart instrument");
        analytics.track("oneClickOnboarding_viewed", d);
    }
}

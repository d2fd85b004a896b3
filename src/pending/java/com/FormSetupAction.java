/*
 * Semantics setup for a slider. Called with the property scope, it marks the node disabled when
 * enabled is false, and in every case it attaches a slider accessibility action built from the
 * slider state.
 */
package com;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.material3.SliderState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormSetupAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final boolean enabled;
    public final SliderState viewModel;

    public FormSetupAction(boolean z, SliderState sliderState) {
        super(1);
        this.enabled = z;
        this.viewModel = sliderState;
    }

    @Override
    public final Object invoke(Object p1) {
        ScopeHolder scopeHolder = (ScopeHolder) p1;
        if (!this.enabled) {
            // Disabled is a marker key, so only its presence matters and Unit is stored as the
            // value.
            scopeHolder.set(StateKeys.disabled, Unit.INSTANCE);
        }
        final SliderState model = this.viewModel;
        StateLambda action = new StateLambda(2, model);
        // The action has a null label and delegates to a StateLambda of kind 2 over the captured
        // slider state.
        scopeHolder.set(ActionKeys.sliderAction, new AccessibilityAction<>(null, action));
        return Unit.INSTANCE;
    }
}

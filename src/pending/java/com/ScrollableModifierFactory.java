package com;

import kotlin.jvm.functions.Function1;

public final class ScrollableModifierFactory implements ComposableContent2 {
    public final ScrollStateModel state;
    public final boolean enabled;
    public final StateHandler flingBehavior;

    public ScrollableModifierFactory(ScrollStateModel state, boolean enabled, StateHandler flingBehavior) {
        this.state = state;
        this.enabled = enabled;
        this.flingBehavior = flingBehavior;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.ui.d modifier = (androidx.compose.ui.d) o;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) o1;
        ((Number) o2).intValue();
        ScrollStateModel state = this.state;
        MutableStateHolder orientationState = state.orientation;
        composer.M(805428266);
        int rtl = composer.F(Locals.LocalLayoutDirection) == LayoutDirection.Rtl ? 1 : 0;
        boolean reverseDirection = (ScrollOrientation) ((StateHolder4) orientationState).getValue() == ScrollOrientation.Vertical || rtl == 0;
        boolean stateChanged = composer.L(state);
        Object remembered = composer.x();
        Object empty = androidx.compose.runtime.a.a_2.a;
        if (stateChanged || remembered == empty) {
            remembered = new DispatchFunction1(9, state);
            composer.q(remembered);
        }
        ScrollBehavior scrollBehavior = ScrollableStates.remember((Function1) remembered, composer);
        boolean adapterChanged = composer.L(scrollBehavior) | composer.L(state);
        Object rememberedAdapter = composer.x();
        if (adapterChanged || rememberedAdapter == empty) {
            rememberedAdapter = new StateScrollAdapter(scrollBehavior, state);
            composer.q(rememberedAdapter);
        }
        StateScrollAdapter adapter = (StateScrollAdapter) rememberedAdapter;
        ScrollOrientation orientation = (ScrollOrientation) ((StateHolder4) orientationState).getValue();
        boolean scrollEnabled = enabled && ((FloatStateHolder) state.offsetState).getFloatValue() != 0.0F;
        StateHandler flingBehavior = this.flingBehavior;
        androidx.compose.ui.d result = androidx.compose.foundation.gestures.b.b(androidx.compose.ui.d.a.a, adapter, orientation, scrollEnabled, reverseDirection,
                null, flingBehavior, 16);
        composer.G();
        return result;
    }
}

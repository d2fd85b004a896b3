/*
 * Composable factory that turns a scroll state into a scrollable modifier. Inside one replaceable
 * group it reads the layout direction and remembers a callback and a scroll adapter keyed on the
 * state. It then passes orientation, direction and an enabled flag to the scrollable builder.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class ScrollableModifierFactory implements kotlin.jvm.functions.Function3 {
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
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) o;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Number) o2).intValue();
        ScrollStateModel state = this.state;
        androidx.compose.runtime.MutableState orientationState = state.orientation;
        composer.startReplaceGroup(805428266);
        int rtl = composer.consume(Locals.LocalLayoutDirection) == LayoutDirection.Rtl ? 1 : 0;
        // Direction is reversed except for horizontal scrolling in right-to-left layouts:
        // Horizontal with Rtl gives rtl 1, so both tests fail and the result is false.
        boolean reverseDirection = (ScrollOrientation) ((StateHolder4) orientationState).getValue() == ScrollOrientation.Vertical || rtl == 0;
        boolean stateChanged = composer.changed(state);
        Object remembered = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The callback is rebuilt only when the state instance changes or nothing has been stored
        // yet.
        if (stateChanged || remembered == empty) {
            remembered = new DispatchFunction1(9, state);
            composer.updateRememberedValue(remembered);
        }
        ScrollBehavior scrollBehavior = ScrollableStates.remember((Function1) remembered, composer);
        // The non-short-circuit | makes both changed calls run every time, so the composer's call
        // sequence stays the same.
        boolean adapterChanged = composer.changed(scrollBehavior) | composer.changed(state);
        Object rememberedAdapter = composer.rememberedValue();
        if (adapterChanged || rememberedAdapter == empty) {
            rememberedAdapter = new StateScrollAdapter(scrollBehavior, state);
            composer.updateRememberedValue(rememberedAdapter);
        }
        StateScrollAdapter adapter = (StateScrollAdapter) rememberedAdapter;
        ScrollOrientation orientation = (ScrollOrientation) ((StateHolder4) orientationState).getValue();
        // Scrolling is off when disabled or when the offset state reads exactly 0.
        boolean scrollEnabled = enabled && ((FloatStateHolder) state.offsetState).getFloatValue() != 0.0F;
        StateHandler flingBehavior = this.flingBehavior;
        androidx.compose.ui.Modifier result = androidx.compose.foundation.gestures.b.b(androidx.compose.ui.Modifier.Companion, adapter, orientation, scrollEnabled, reverseDirection,
                null, flingBehavior, 16);
        composer.endReplaceGroup();
        return result;
    }
}

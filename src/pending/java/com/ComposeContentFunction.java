/*
 * A Compose content lambda that renders the tab bar sheet. It captures the deal state, a Boolean
 * state holder, a deal event handler and a composable block. The composer invokes it with itself
 * and a changed mask.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final EventHandler2<DealEvent> items;
    public final StateHolder<Boolean> onDismiss;
    public final ComposableBlock modifier;
    public final DealContract state;

    /**
     * The constructor's argument order matches the order in which invoke passes the values to
     * TabBarSheet: state, onDismiss, items, then modifier.
     */
    public ComposeContentFunction(DealContract dealContract, StateHolder stateHolder, EventHandler2 eventHandler2, ComposableBlock composableBlock) {
        this.state = dealContract;
        this.onDismiss = stateHolder;
        this.items = eventHandler2;
        this.modifier = composableBlock;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DealContract state = this.state;
        StateHolder<Boolean> onDismiss = this.onDismiss;
        EventHandler2<DealEvent> items = this.items;
        ComposableBlock modifier = this.modifier;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The low two bits equal to 2, together with a skipping composer, mean the inputs are
        // unchanged, so the group is skipped. For example, a mask of 2 skips, but 1 or 3 renders.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            // Passes the fixed mask 48 to TabBarSheet, not the mask received here.
            TabBarScreens.TabBarSheet(state, onDismiss, items, modifier, composer, 48);
            return Unit.INSTANCE;
        }
    }
}

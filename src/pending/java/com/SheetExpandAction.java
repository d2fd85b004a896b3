/*
 * No-argument lambda that asks the sheet state to confirm a change to HalfExpanded. If the change
 * is allowed, it launches a coroutine in the given scope to perform it; a refused change launches
 * nothing. It returns TRUE either way.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class SheetExpandAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ViewStateValue viewModel;
    public final CoroutineScope scope;

    public SheetExpandAction(ViewStateValue viewStateValue, CoroutineScope coroutineScope) {
        super(0);
        this.viewModel = viewStateValue;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        ViewStateValue viewStateValue = this.viewModel;
        if (viewStateValue.anchoredState.confirmValueChange.invoke(ZoneKey.HalfExpanded).booleanValue()) {
            CoroutineBuilder.launch(this.scope, null, new BottomSheetHalfExpandContinuation(viewStateValue, null), 3);
        }
        return Boolean.TRUE;
    }
}

/*
 * Wraps an optional view model as a screen-state owner. State comes from a lazily built provider,
 * and reset sends a fixed action to the view model's store.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateOwner implements ScreenStateOwner {
    public final AnalyticsScreenViewModel2 owner;
    @NotNull
    public final ModuleRegistry stateLazy;

    public StateOwner(AnalyticsScreenViewModel2 owner) {
        this.owner = owner;
        // Passing this lets the provider reach the owner when the lazy value is first read.
        this.stateLazy = LazyFactory.createLazy(new IndexedProvider(11, this));
    }

    @Override
    public final AnalyticsScreenViewModel2 getController() {
        return owner;
    }

    @Override
    public final void reset() {
        AnalyticsScreenViewModel2 owner = this.owner;
        // A null owner or a null store makes reset do nothing.
        if (owner != null) {
            Store<FundsSheetState, FundsSheetAction, FundsSheetAction, MetricsWidgetAction, SheetEvent> store = owner.store;
            if (store != null) {
                store.send(DefaultInstance4.instance);
            }
        }
    }

    @Override
    @NotNull
    public final StateFlow<FundsSheetState> getState() {
        // The first call builds the flow and later calls reuse it.
        return (StateFlow)this.stateLazy.getValue();
    }
}

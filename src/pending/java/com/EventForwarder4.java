package com;

/**
 * Forwards each event to the view model's store.
 */
public final class EventForwarder4<Event> implements EventHandler2 {
    public final AnalyticsScreenViewModel2 viewModel;

    public EventForwarder4(AnalyticsScreenViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void handle(Object obj) {
        FundsSheetAction outcome = (FundsSheetAction) obj;
        AnalyticsScreenViewModel2 viewModel = this.viewModel;
        // When the view model or its store is null, the event is dropped silently. Objects that
        // are not FundsSheetAction fail on the cast.
        if (viewModel != null) {
            Store<FundsSheetState, FundsSheetAction, FundsSheetAction, MetricsWidgetAction, StoreEffect> store = viewModel.store;
            if (store != null) {
                store.dispatch(outcome);
            }
        }
    }
}

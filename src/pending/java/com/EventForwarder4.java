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
        Outcome2 outcome = (Outcome2) obj;
        AnalyticsScreenViewModel2 viewModel = this.viewModel;
        // When the view model or its store is null, the event is dropped silently. Objects that
        // are not Outcome2 fail on the cast.
        if (viewModel != null) {
            Store<FundsSheetState, Outcome2, Outcome2, MetricsWidgetAction, StoreEffect> store = viewModel.store;
            if (store != null) {
                store.dispatch(outcome);
            }
        }
    }
}

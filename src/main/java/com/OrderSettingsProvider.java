package com;

public final class OrderSettingsProvider implements Reducer {
    public final Reducer delegate;
    public final TransitionListener sink;

    public OrderSettingsProvider(Reducer reducer, TransitionListener transitionListener) {
        this.delegate = reducer;
        this.sink = transitionListener;
    }

    @Override
    public final ReducerResult reduce(Object state, Object action) {
        ReducerResult result = this.delegate.reduce(state, action);
        // The listener runs after the delegate and receives action, new state and old state, in
        // that order.
        this.sink.onTransition(action, result.state, state);
        return result;
    }
}

/*
 * Reducer decorator that runs a wrapped reducer, reports each transition to a listener and then
 * returns the wrapped result unchanged.
 */
package com;

public final class TrackingReducer<State, Event, Command, Effect> implements Reducer<State, Event, Command, Effect> {
    public final Reducer<State, Event, Command, Effect> delegate;
    public final TransitionListener<? super State, ? super Event> sink;

    public TrackingReducer(Reducer<State, Event, Command, Effect> reducer, TransitionListener<? super State, ? super Event> transitionListener) {
        this.delegate = reducer;
        this.sink = transitionListener;
    }

    @Override
    public final ReducerResult<State, Command, Effect> reduce(State state, Event action) {
        ReducerResult<State, Command, Effect> result = this.delegate.reduce(state, action);
        // The listener gets the event, then the new state, then the old state, and runs only after
        // reduce returns, so a reducer that throws reports nothing.
        this.sink.onTransition(action, result.state, state);
        return result;
    }
}

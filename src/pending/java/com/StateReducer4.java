/*
 * Reducer that maps each action type to a new State plus at most one command. Actions are tested
 * in a fixed order. Refresh, Clear, Fail and Reset only transform the state, and Open transforms
 * it and emits a FeedCommand. Select and Range keep the state as it is and emit a SetCategory or
 * SetRange command.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateReducer4 implements Reducer {
    @NotNull
    public static ReducerResult reduceState(@NotNull State state, @NotNull Action action) {
        if (action instanceof Action.Refresh) {
            State updated = StateUpdates.update(state, new ValueAction(2, action));
            return new ReducerResult<>(updated, null, null, null, null, 30);
        }
        if (action instanceof Action.Clear) {
            State updated = StateUpdates.update(state, new ClearAction(1));
            return new ReducerResult<>(updated, null, null, null, null, 30);
        }
        if (action instanceof Action.Fail) {
            State updated = StateUpdates.update(state, new ErrorAction(3, action));
            return new ReducerResult<>(updated, null, null, null, null, 30);
        }
        if (action instanceof ActionReset) {
            State updated = StateUpdates.update(state, new ItemTransform(5));
            return new ReducerResult<>(updated, null, null, null, null, 30);
        }
        CategoryOptions categoryOptions = null;
        if (action instanceof ActionOpen) {
            State updated = StateUpdates.update(state, new ListBuilder2(3));
            FeedCommand feedCommand = new FeedCommand(null);
            return new ReducerResult<>(updated, feedCommand, null, null, null, 28);
        }
        if (action instanceof ActionSelect) {
            // categoryOptions stays null, so Select in any state other than State.Ready sends
            // SetCategory with null categories.
            CategoryOptions categories = state instanceof State.Ready ? ((State.Ready) state).categories : categoryOptions;
            Command.SetCategory setCategory = new Command.SetCategory(categories);
            return new ReducerResult<>(state, null, setCategory, null, null, 26);
        }
        // Any action type not tested above throws IllegalState.
        if (!(action instanceof ActionRange)) {
            throw new IllegalState(0);
        }
        // Range copies its start and end into SetRange unchanged.
        ActionRange range = (ActionRange) action;
        long start = range.start;
        long end = range.end;
        Command.SetRange setRange = new Command.SetRange(start, end);
        return new ReducerResult<>(state, null, setRange, null, null, 26);
    }

    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        return reduceState((State) obj, (Action) obj2);
    }
}

/*
 * Reducer that maps a result object onto an AppState by dispatching on its runtime type. Chart,
 * action and calendar results go to their own reducers. The two category-carrying containers
 * return the state together with a list of follow-up commands. CategoryChanged and
 * DefaultImeAction pass a CategoryUpdate action through. SharedEmptyTarget keeps the state with
 * nothing else, and any other type throws ClosingDealException.
 */
package com;

import coil.request.Options;
import java.util.ArrayList;

public final class StateChangeMapper implements Reducer {
    @Override
    public final ReducerResult reduce(Object stateObject, Object resultObject) {
        AppState state = (AppState) stateObject;
        ResultContainer result = (ResultContainer) resultObject;
        if (result instanceof ChartResult) {
            return ChartReducer.reduce(state, (ChartResult) result);
        } else if (result instanceof ActionResult2) {
            return ActionReducer.toState(state, (ActionResult2) result);
        } else if (result instanceof CalendarState) {
            return StateReducer4.reduce(state, (CalendarState) result);
        } else if (result instanceof ResultContainer.DefaultResultContainer) {
            CategoryOptions category = ((ResultContainer.DefaultResultContainer) result).value;

            // The commands are Placeholder9(0), then Options for the category, then a FeedCommand
            // unless the category is STOCKS, so the list has two entries for STOCKS and three
            // otherwise.
            ArrayList commands = new ArrayList<>();
            commands.add(new Placeholder9(0));
            commands.add(new Options(category));
            if (category != CategoryOptions.STOCKS) {
                commands.add(new FeedCommand(category));
            }

            return new ReducerResult<>(state, commands);

        } else if (result instanceof DelegatingHolder) {
            // Unlike the branch above, this one also replaces the state through
            // StateHelper.withTag before building the same command list.
            AppState newState = StateHelper.withTag(state, new SwitchFunction4(4));
            CategoryOptions category = ((DelegatingHolder) result).delegate;

            ArrayList commands = new ArrayList<>();
            commands.add(new Placeholder9(0));
            commands.add(new Options(category));
            if (category != CategoryOptions.STOCKS) {
                commands.add(new FeedCommand(category));
            }

            return new ReducerResult<>(newState, commands);
        } else if (result instanceof CategoryChanged) {
            CategoryOptions category = ((CategoryChanged) result).category;
            CategoryUpdate.Select action = new CategoryUpdate.Select(category);
            // The action goes in the third constructor slot, and the other optional slots are
            // null.
            return new ReducerResult<>(state, null, action, null, null, 26);
        } else if (result instanceof DefaultImeAction) {
            CategoryUpdate.Clear action = CategoryUpdate.Clear.INSTANCE;
            return new ReducerResult<>(state, null, action, null, null, 26);
        } else if (!(result instanceof SharedEmptyTarget)) {
            throw new ClosingDealException(0);
        } else {
            return new ReducerResult<>(state, null, null, null, null, 30);
        }
    }
}

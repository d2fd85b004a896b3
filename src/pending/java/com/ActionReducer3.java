/*
 * Reduces an idea-list model and a list action to a result of state plus an optional effect. An
 * Empty action keeps the state and emits a no-data effect carrying the current filters. A Payload
 * action rebuilds the model with the new content while copying every other field unchanged. The
 * five no-op action kinds return the state as is, and any other action type throws.
 */
package com;

public final class ActionReducer3 implements Reducer {
  @Override
  public final ReducerResult reduce(Object stateObj, Object actionObj) {
    IdeaListModel state = (IdeaListModel) stateObj;
    ListAction2 action = (ListAction2) actionObj;

    if (action instanceof ListAction2.Empty) {
      ItemList<IdeaListModel.Filter> filters = state.filters;
      NoDataEffect effect = new NoDataEffect(filters);
      return new ReducerResult<>(state, effect, null, null, null, 28);
    }

    if (action instanceof ListAction2.Payload) {
      // Only the content field is replaced; filters, the visible dialog, search state and
      // refreshing flag carry over from the old state.
      DataState.Content payload = ((ListAction2.Payload) action).payload;

      return new ReducerResult<>(
        new IdeaListModel(
          state.filters,
          state.visibleFilterDialog,
          payload,
          state.searchState,
          state.isRefreshing
        ),
        null,
        null,
        null,
        null,
        30
      );
    }

    if (action instanceof NoOpProvider) {
      return new ReducerResult<>(state, null, null, null, null, 30);
    }

    if (action instanceof NoOpAction) {
      return new ReducerResult<>(state, null, null, null, null, 30);
    }

    if (action instanceof NoOpEvent) {
      return new ReducerResult<>(state, null, null, null, null, 30);
    }

    if (action instanceof NoOpHandler2) {
      return new ReducerResult<>(state, null, null, null, null, 30);
    }

    // The last known kind is checked last, so an action outside the listed kinds throws instead of
    // being silently dropped.
    if (!(action instanceof NoOpSignal)) {
      throw new ClosingDealException(0);
    }

    return new ReducerResult<>(state, null, null, null, null, 30);
  }
}

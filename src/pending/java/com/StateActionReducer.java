/*
 * Reduces a screen state and an incoming action into a ReducerResult that carries the next state
 * plus at most one effect or UI event. Action types are tested in a fixed order with instanceof,
 * and the first match builds the result. Most branches copy the state with some parts replaced,
 * while LoadAction, Failed and the fallback return the same state object. An action matching none
 * of the known types throws ClosingDealException.
 */
package com;

import io.sentry.android.core.AppState;

public final class StateActionReducer implements Reducer {
   @Override
   public final ReducerResult reduce(Object stateObject, Object actionObject) {
      ScreenState state = (ScreenState) stateObject;
      UiState3 action = (UiState3) actionObject;
      boolean isProgress = action instanceof UiState3.Progress;
      // Stays null on every path except the fallback, where it may be set.
      UiEvent.Navigate navigate = null;
      if (isProgress) {
         UiState3.Progress progress = (UiState3.Progress) action;
         // Progress copies the state using the action's refresh flag and emits an effect carrying
         // the action's position and that same flag.
         ScreenState newState = ScreenState.copy(state, null, false, progress.isRefreshing, 7);
         long position = progress.position;
         boolean isRefreshing = progress.isRefreshing;
         ScreenEffectValue effect = new ScreenEffectValue(position, isRefreshing);
         return new ReducerResult<>(newState, effect, null, null, null, 28);
      }
      if (action instanceof UiState3.Selected) {
         ScreenState.Data item = ((UiState3.Selected) action).item;
         // Selected stores the chosen item as loaded content.
         ScreenState newState = ScreenState.copy(state, new AlertsRequest.Content<>(item), false, false, 14);
         return new ReducerResult<>(newState, null, null, null, null, 30);
      }
      if (action instanceof UiState3.Ready) {
         // Ready stores an AlertsRequest.Error in the data slot and emits nothing.
         ScreenState newState = ScreenState.copy(state, new AlertsRequest.Error(3, null), false, false, 14);
         return new ReducerResult<>(newState, null, null, null, null, 30);
      }
      if (action instanceof ActionMarker) {
         AlertsRequest<ScreenState.Data> data = state.data;
         // Requires loaded content. Any other data state throws IllegalStateException before a
         // copy is made.
         if (!(data instanceof AlertsRequest.Content)) {
            throw new IllegalStateException("Check failed.");
         }
         ScreenState.Data content = (ScreenState.Data) ((AlertsRequest.Content) data).value;
         ScreenState newState = ScreenState.copy(state, null, true, false, 13);
         long targetId = content.targetId;
         ScreenState.Kind kind = content.kind;
         // The confirm effect carries the loaded item's target id and kind.
         ConfirmEffect effect = new ConfirmEffect(targetId, kind);
         return new ReducerResult<>(newState, effect, null, null, null, 28);
      }
      if (action instanceof LoadAction) {
         String link = LoadableUtils.getOrNull(state.data).link;
         NavigationEffect effect = new NavigationEffect(link);
         // The state is returned as is. Only a navigation effect to the loaded item's link is
         // produced.
         return new ReducerResult<>(state, effect, null, null, null, 28);
      }
      if (action instanceof UiState3.Failed) {
         // Failed leaves the state untouched and emits nothing.
         return new ReducerResult<>(state, null, null, null, null, 30);
      }
      if (action instanceof UiState3.Idle) {
         AlertsRequest<ScreenState.Data> data = state.data;
         ScreenState newState;
         if (data instanceof AlertsRequest.Content) {
            ScreenState.Data content = (ScreenState.Data) ((AlertsRequest.Content) data).value;
            Decision.DecisionStatus status = Decision.DecisionStatus.REJECTED;
            long id = content.id;
            HeaderInfo header = content.header;
            String title = content.title;
            String subtitle = content.subtitle;
            String description = content.description;
            ScreenState.Details details = content.details;
            long targetId = content.targetId;
            ScreenState.Kind kind = content.kind;
            String link = content.link;
            String label = content.label;
            String caption = content.caption;
            ScreenState.Meta meta = content.meta;
            DealTerms.Entry terms = content.terms;
            ExtraInfo extra = content.extra;
            // Rebuilds the loaded item with status REJECTED and the boolean argument set to false,
            // copying every other field unchanged.
            ScreenState.Data rejected = new ScreenState.Data(id, header, title, status, subtitle, description, false, details, targetId, kind, link, label, caption, meta, terms, extra);
            newState = ScreenState.copy(state, new AlertsRequest.Content<>(rejected), false, false, 12);
         } else {
            // Without loaded content there is no item to mark, so only the state copy is made.
            newState = ScreenState.copy(state, null, false, false, 13);
         }
         return new ReducerResult<>(newState, null, null, null, null, 30);
      }
      if (action instanceof UiState3.Labeled) {
         ScreenState newState = ScreenState.copy(state, null, false, false, 13);
         String label = ((UiState3.Labeled) action).label;
         UiEvent.Message2 message = new UiEvent.Message2(label);
         // Labeled passes the action's label on as a one-off message event.
         return new ReducerResult<>(newState, null, message, null, null, 26);
      }
      if (action instanceof UiState3.Empty) {
         ScreenState newState = ScreenState.copy(state, AlertsRequest.AllRequest.INSTANCE, false, false, 14);
         boolean isRefreshing = state.isRefreshing;
         // Empty sets the data to AllRequest and emits an effect at position 0 that keeps the
         // state's current refresh flag.
         ScreenEffectValue effect = new ScreenEffectValue(0L, isRefreshing);
         return new ReducerResult<>(newState, effect, null, null, null, 28);
      }
      if (!(action instanceof ActionFallback)) {
         // ActionFallback is the last known type, so any other action throws here.
         throw new ClosingDealException(0);
      }
      // Navigation is emitted only when the content, its details and the route are all non-null.
      // Otherwise the event is null and the state is returned unchanged.
      ScreenState.Data content = LoadableUtils.getOrNull(state.data);
      if (content != null) {
         ScreenState.Details details = content.details;
         if (details != null) {
            NavRoute route = details.route;
            if (route != null) {
               navigate = new UiEvent.Navigate(route);
            }
         }
      }
      return new ReducerResult<>(state, null, navigate, null, null, 26);
   }
}

/*
 * Applies one action to a price alerts instrument state and returns a ReducerResult holding the
 * next state and, for some actions, a ScreenCommand. Each recognized action first unwraps the
 * state through the same chain: a Loaded state whose groupSelection is Content wrapping a
 * GroupSelectionEvent whose listState is Ready. The new Ready list state is then wrapped back
 * outward through GroupSelectionEvent.copy, AlertsRequest.Content.withValue and
 * InstrumentState.Loaded.copy. If the chain does not match, Refresh returns the state unchanged
 * while every other recognized action throws IllegalStateException. An action of any unrecognized
 * type throws ClosingDealException.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Reducer for the price alerts group selection list.
 */
public final class ActionReducer4 implements Reducer {
    /**
     * Typed entry point that does all the work; the interface overload below only casts and
     * delegates here. Each branch needs the state to pass all three instanceof checks, Loaded,
     * Content and Ready, before it builds anything.
     */
    @NotNull
    public static ReducerResult reduce(@NotNull InstrumentState fieldEditor, @NotNull Comparable comparable) {
        // Refresh merges refresh.from and refresh.to into the held items.
        if (comparable instanceof Comparable.Refresh) {
            if (fieldEditor instanceof InstrumentState.Loaded) {
                InstrumentState.Loaded priceAlertsEvents = (InstrumentState.Loaded) fieldEditor;
                AlertsRequest<InstrumentState.Loaded.GroupSelectionEvent> requests = priceAlertsEvents.groupSelection;
                if (requests instanceof AlertsRequest.Content) {
                    AlertsRequest.Content content = (AlertsRequest.Content) requests;
                    // The Content is used as a raw type, so this cast is unchecked; a value of
                    // another type would fail here with ClassCastException.
                    InstrumentState.Loaded.GroupSelectionEvent groupSelectionEvent = (InstrumentState.Loaded.GroupSelectionEvent) content.value;
                    InstrumentState.Loaded.ListState listState = groupSelectionEvent.listState;
                    if (listState instanceof InstrumentState.Loaded.ListState.Ready) {
                        InstrumentState.Loaded.ListState.Ready ready = (InstrumentState.Loaded.ListState.Ready) listState;
                        ListViewImpl<AlertItem> listView = ready.items;
                        Comparable.Refresh refresh = (Comparable.Refresh) comparable;
                        // The merged list replaces the items, and its count is computed from the
                        // merged list, so the two agree.
                        ListViewImpl listBuilder = ThemeHelper.combine(listView, refresh.from, refresh.to);
                        // Builds the result from the inside out. The Ready copy gets listBuilder
                        // as its items, the count of that same list, false for its boolean and 4
                        // as its trailing int. That Ready is placed into a copy of the group
                        // selection event, which is then put back into the Content. In the outer
                        // Loaded.copy, only the groupSelection argument is computed; every other
                        // argument is the same fixed literal used by all five branches.
                        return new ReducerResult(InstrumentState.Loaded.copy(priceAlertsEvents, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content, ((InstrumentState.Loaded.GroupSelectionEvent) null).copy(groupSelectionEvent, InstrumentState.Loaded.ListState.Ready.copy(ready, listBuilder, ThemeHelper.count(listBuilder), false, 4))), null, -1, 7167), null, null, null, null, 30);
                    }
                }
            }
            // Refresh is the only action that tolerates a state that is not Ready. It returns the
            // state unchanged instead of throwing.
            return new ReducerResult(fieldEditor, null, null, null, null, 30);
        } else if (comparable instanceof DefaultInstance) {
            // The count here is taken from ready2.items, the list already held.
            if (fieldEditor instanceof InstrumentState.Loaded) {
                InstrumentState.Loaded priceAlertsEvents2 = (InstrumentState.Loaded) fieldEditor;
                AlertsRequest<InstrumentState.Loaded.GroupSelectionEvent> requests2 = priceAlertsEvents2.groupSelection;
                if (requests2 instanceof AlertsRequest.Content) {
                    AlertsRequest.Content content2 = (AlertsRequest.Content) requests2;
                    InstrumentState.Loaded.GroupSelectionEvent groupSelectionEvent2 = (InstrumentState.Loaded.GroupSelectionEvent) content2.value;
                    InstrumentState.Loaded.ListState listState2 = groupSelectionEvent2.listState;
                    if (listState2 instanceof InstrumentState.Loaded.ListState.Ready) {
                        InstrumentState.Loaded.ListState.Ready ready2 = (InstrumentState.Loaded.ListState.Ready) listState2;
                        // Unlike Refresh, this branch passes null where Refresh passes a new list,
                        // and uses 5 as the Ready copy's trailing int. The boolean is reset to
                        // false here as well.
                        return new ReducerResult(InstrumentState.Loaded.copy(priceAlertsEvents2, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content2, ((InstrumentState.Loaded.GroupSelectionEvent) null).copy(groupSelectionEvent2, InstrumentState.Loaded.ListState.Ready.copy(ready2, null, ThemeHelper.count(ready2.items), false, 5))), null, -1, 7167), null, null, null, null, 30);
                    }
                }
            }
            // DefaultInstance outside the Ready state is treated as a broken precondition.
            throw new IllegalStateException("Check failed.");
        } else if (comparable instanceof ExpiryInfoAction) {
            // Same unwrapping as the branches above, but this action, like SortAction, also
            // returns a ScreenCommand beside the new state. It passes 26 rather than 30 as the
            // result's last argument.
            if (fieldEditor instanceof InstrumentState.Loaded) {
                InstrumentState.Loaded priceAlertsEvents3 = (InstrumentState.Loaded) fieldEditor;
                AlertsRequest<InstrumentState.Loaded.GroupSelectionEvent> requests3 = priceAlertsEvents3.groupSelection;
                if (requests3 instanceof AlertsRequest.Content) {
                    AlertsRequest.Content content3 = (AlertsRequest.Content) requests3;
                    InstrumentState.Loaded.GroupSelectionEvent groupSelectionEvent3 = (InstrumentState.Loaded.GroupSelectionEvent) content3.value;
                    InstrumentState.Loaded.ListState listState3 = groupSelectionEvent3.listState;
                    if (listState3 instanceof InstrumentState.Loaded.ListState.Ready) {
                        // Passes null for both items and count, resets the boolean to false and
                        // uses 3 as the trailing int. ScreenCommand.Dismiss.INSTANCE is returned
                        // in the result's third slot.
                        return new ReducerResult(InstrumentState.Loaded.copy(priceAlertsEvents3, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content3, ((InstrumentState.Loaded.GroupSelectionEvent) null).copy(groupSelectionEvent3, InstrumentState.Loaded.ListState.Ready.copy((InstrumentState.Loaded.ListState.Ready) listState3, null, null, false, 3))), null, -1, 7167), null, ScreenCommand.Dismiss.INSTANCE, null, null, 26);
                    }
                }
            }
            // Same precondition failure as the DefaultInstance branch: the action is valid only
            // while the list is Ready.
            throw new IllegalStateException("Check failed.");
        } else if (comparable instanceof FlagHolder3) {
            // The only branch that can set the Ready boolean to a value other than false. For
            // example, an action with enabled true yields a Ready copy with null items, null
            // count, true and 3, and no command.
            if (fieldEditor instanceof InstrumentState.Loaded) {
                InstrumentState.Loaded priceAlertsEvents4 = (InstrumentState.Loaded) fieldEditor;
                AlertsRequest<InstrumentState.Loaded.GroupSelectionEvent> requests4 = priceAlertsEvents4.groupSelection;
                if (requests4 instanceof AlertsRequest.Content) {
                    AlertsRequest.Content content4 = (AlertsRequest.Content) requests4;
                    InstrumentState.Loaded.GroupSelectionEvent groupSelectionEvent4 = (InstrumentState.Loaded.GroupSelectionEvent) content4.value;
                    InstrumentState.Loaded.ListState listState4 = groupSelectionEvent4.listState;
                    if (listState4 instanceof InstrumentState.Loaded.ListState.Ready) {
                        // The enabled field is read from the action itself, so the new flag comes
                        // straight from the event.
                        return new ReducerResult(InstrumentState.Loaded.copy(priceAlertsEvents4, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content4, ((InstrumentState.Loaded.GroupSelectionEvent) null).copy(groupSelectionEvent4, InstrumentState.Loaded.ListState.Ready.copy((InstrumentState.Loaded.ListState.Ready) listState4, null, null, ((FlagHolder3) comparable).enabled, 3))), null, -1, 7167), null, null, null, null, 30);
                    }
                }
            }
            // Thrown when a FlagHolder3 arrives while the list is not Ready.
            throw new IllegalStateException("Check failed.");
        } else if (!(comparable instanceof SortAction)) {
            // Reached for any action that is none of the five handled types, before the state is
            // even inspected.
            throw new ClosingDealException(0);
        } else if (fieldEditor instanceof InstrumentState.Loaded) {
            InstrumentState.Loaded priceAlertsEvents5 = (InstrumentState.Loaded) fieldEditor;
            AlertsRequest<InstrumentState.Loaded.GroupSelectionEvent> requests5 = priceAlertsEvents5.groupSelection;
            if (requests5 instanceof AlertsRequest.Content) {
                AlertsRequest.Content content5 = (AlertsRequest.Content) requests5;
                InstrumentState.Loaded.GroupSelectionEvent groupSelectionEvent5 = (InstrumentState.Loaded.GroupSelectionEvent) content5.value;
                InstrumentState.Loaded.ListState listState5 = groupSelectionEvent5.listState;
                if (listState5 instanceof InstrumentState.Loaded.ListState.Ready) {
                    SortAction sortAction = (SortAction) comparable;
                    // Resets the Ready state the same way the ExpiryInfoAction branch does, with
                    // null items, null count, false and 3. The action's key and descending values
                    // are copied unchanged into a new ScreenCommand.Sort.
                    return new ReducerResult(InstrumentState.Loaded.copy(priceAlertsEvents5, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content5, ((InstrumentState.Loaded.GroupSelectionEvent) null).copy(groupSelectionEvent5, InstrumentState.Loaded.ListState.Ready.copy((InstrumentState.Loaded.ListState.Ready) listState5, null, null, false, 3))), null, -1, 7167), null, new ScreenCommand.Sort(sortAction.key, sortAction.descending), null, null, 26);
                }
            }
        }
        // Reached only when a SortAction arrives while the state is not Ready.
        throw new IllegalStateException("Check failed.");
    }

    /**
     * Makes the class usable through the untyped Reducer interface. Callers that already hold
     * typed values can call the static overload directly.
     */
    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        // Arguments of the wrong type throw ClassCastException.
        return reduce((InstrumentState) obj, (Comparable) obj2);
    }
}

package com;

import org.jetbrains.annotations.NotNull;

/**
 * Reducer for the price alerts group selection list.
 */
public final class ActionReducer4 implements Reducer {
    @NotNull
    public static ReducerResult reduce(@NotNull FieldEditor fieldEditor, @NotNull Comparable comparable) {
        // Refresh merges refresh.from and refresh.to into the held items.
        if (comparable instanceof Comparable.Refresh) {
            if (fieldEditor instanceof FieldEditor.PriceAlertsEvents) {
                FieldEditor.PriceAlertsEvents priceAlertsEvents = (FieldEditor.PriceAlertsEvents) fieldEditor;
                AlertsRequest<FieldEditor.PriceAlertsEvents.GroupSelectionEvent> requests = priceAlertsEvents.groupSelection;
                if (requests instanceof AlertsRequest.Content) {
                    AlertsRequest.Content content = (AlertsRequest.Content) requests;
                    FieldEditor.PriceAlertsEvents.GroupSelectionEvent groupSelectionEvent = (FieldEditor.PriceAlertsEvents.GroupSelectionEvent) content.value;
                    FieldEditor.PriceAlertsEvents.ListState listState = groupSelectionEvent.listState;
                    if (listState instanceof FieldEditor.PriceAlertsEvents.ListState.Ready) {
                        FieldEditor.PriceAlertsEvents.ListState.Ready ready = (FieldEditor.PriceAlertsEvents.ListState.Ready) listState;
                        ListViewImpl<AlertItem> listView = ready.items;
                        Comparable.Refresh refresh = (Comparable.Refresh) comparable;
                        // The merged list replaces the items, and its count is computed from the
                        // merged list, so the two agree.
                        ListViewImpl listBuilder = ThemeHelper.combine(listView, refresh.from, refresh.to);
                        return new ReducerResult(FieldEditor.PriceAlertsEvents.copy(priceAlertsEvents, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content, ((FieldEditor.PriceAlertsEvents.GroupSelectionEvent) null).copy(groupSelectionEvent, FieldEditor.PriceAlertsEvents.ListState.Ready.copy(ready, listBuilder, ThemeHelper.count(listBuilder), false, 4))), null, -1, 7167), null, null, null, null, 30);
                    }
                }
            }
            // Refresh is the only action that tolerates a state that is not Ready. It returns the
            // state unchanged instead of throwing.
            return new ReducerResult(fieldEditor, null, null, null, null, 30);
        } else if (comparable instanceof DefaultInstance) {
            // The count here is taken from ready2.items, the list already held.
            if (fieldEditor instanceof FieldEditor.PriceAlertsEvents) {
                FieldEditor.PriceAlertsEvents priceAlertsEvents2 = (FieldEditor.PriceAlertsEvents) fieldEditor;
                AlertsRequest<FieldEditor.PriceAlertsEvents.GroupSelectionEvent> requests2 = priceAlertsEvents2.groupSelection;
                if (requests2 instanceof AlertsRequest.Content) {
                    AlertsRequest.Content content2 = (AlertsRequest.Content) requests2;
                    FieldEditor.PriceAlertsEvents.GroupSelectionEvent groupSelectionEvent2 = (FieldEditor.PriceAlertsEvents.GroupSelectionEvent) content2.value;
                    FieldEditor.PriceAlertsEvents.ListState listState2 = groupSelectionEvent2.listState;
                    if (listState2 instanceof FieldEditor.PriceAlertsEvents.ListState.Ready) {
                        FieldEditor.PriceAlertsEvents.ListState.Ready ready2 = (FieldEditor.PriceAlertsEvents.ListState.Ready) listState2;
                        return new ReducerResult(FieldEditor.PriceAlertsEvents.copy(priceAlertsEvents2, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content2, ((FieldEditor.PriceAlertsEvents.GroupSelectionEvent) null).copy(groupSelectionEvent2, FieldEditor.PriceAlertsEvents.ListState.Ready.copy(ready2, null, ThemeHelper.count(ready2.items), false, 5))), null, -1, 7167), null, null, null, null, 30);
                    }
                }
            }
            // DefaultInstance outside the Ready state is treated as a broken precondition.
            throw new IllegalStateException("Check failed.");
        } else if (comparable instanceof ExpiryInfoAction) {
            if (fieldEditor instanceof FieldEditor.PriceAlertsEvents) {
                FieldEditor.PriceAlertsEvents priceAlertsEvents3 = (FieldEditor.PriceAlertsEvents) fieldEditor;
                AlertsRequest<FieldEditor.PriceAlertsEvents.GroupSelectionEvent> requests3 = priceAlertsEvents3.groupSelection;
                if (requests3 instanceof AlertsRequest.Content) {
                    AlertsRequest.Content content3 = (AlertsRequest.Content) requests3;
                    FieldEditor.PriceAlertsEvents.GroupSelectionEvent groupSelectionEvent3 = (FieldEditor.PriceAlertsEvents.GroupSelectionEvent) content3.value;
                    FieldEditor.PriceAlertsEvents.ListState listState3 = groupSelectionEvent3.listState;
                    if (listState3 instanceof FieldEditor.PriceAlertsEvents.ListState.Ready) {
                        return new ReducerResult(FieldEditor.PriceAlertsEvents.copy(priceAlertsEvents3, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content3, ((FieldEditor.PriceAlertsEvents.GroupSelectionEvent) null).copy(groupSelectionEvent3, FieldEditor.PriceAlertsEvents.ListState.Ready.copy((FieldEditor.PriceAlertsEvents.ListState.Ready) listState3, null, null, false, 3))), null, -1, 7167), null, ScreenCommand.Dismiss.INSTANCE, null, null, 26);
                    }
                }
            }
            throw new IllegalStateException("Check failed.");
        } else if (comparable instanceof FlagHolder3) {
            if (fieldEditor instanceof FieldEditor.PriceAlertsEvents) {
                FieldEditor.PriceAlertsEvents priceAlertsEvents4 = (FieldEditor.PriceAlertsEvents) fieldEditor;
                AlertsRequest<FieldEditor.PriceAlertsEvents.GroupSelectionEvent> requests4 = priceAlertsEvents4.groupSelection;
                if (requests4 instanceof AlertsRequest.Content) {
                    AlertsRequest.Content content4 = (AlertsRequest.Content) requests4;
                    FieldEditor.PriceAlertsEvents.GroupSelectionEvent groupSelectionEvent4 = (FieldEditor.PriceAlertsEvents.GroupSelectionEvent) content4.value;
                    FieldEditor.PriceAlertsEvents.ListState listState4 = groupSelectionEvent4.listState;
                    if (listState4 instanceof FieldEditor.PriceAlertsEvents.ListState.Ready) {
                        return new ReducerResult(FieldEditor.PriceAlertsEvents.copy(priceAlertsEvents4, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content4, ((FieldEditor.PriceAlertsEvents.GroupSelectionEvent) null).copy(groupSelectionEvent4, FieldEditor.PriceAlertsEvents.ListState.Ready.copy((FieldEditor.PriceAlertsEvents.ListState.Ready) listState4, null, null, ((FlagHolder3) comparable).enabled, 3))), null, -1, 7167), null, null, null, null, 30);
                    }
                }
            }
            throw new IllegalStateException("Check failed.");
        } else if (!(comparable instanceof SortAction)) {
            throw new ClosingDealException(0);
        } else if (fieldEditor instanceof FieldEditor.PriceAlertsEvents) {
            FieldEditor.PriceAlertsEvents priceAlertsEvents5 = (FieldEditor.PriceAlertsEvents) fieldEditor;
            AlertsRequest<FieldEditor.PriceAlertsEvents.GroupSelectionEvent> requests5 = priceAlertsEvents5.groupSelection;
            if (requests5 instanceof AlertsRequest.Content) {
                AlertsRequest.Content content5 = (AlertsRequest.Content) requests5;
                FieldEditor.PriceAlertsEvents.GroupSelectionEvent groupSelectionEvent5 = (FieldEditor.PriceAlertsEvents.GroupSelectionEvent) content5.value;
                FieldEditor.PriceAlertsEvents.ListState listState5 = groupSelectionEvent5.listState;
                if (listState5 instanceof FieldEditor.PriceAlertsEvents.ListState.Ready) {
                    SortAction sortAction = (SortAction) comparable;
                    return new ReducerResult(FieldEditor.PriceAlertsEvents.copy(priceAlertsEvents5, false, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, AlertsRequest.Content.withValue(content5, ((FieldEditor.PriceAlertsEvents.GroupSelectionEvent) null).copy(groupSelectionEvent5, FieldEditor.PriceAlertsEvents.ListState.Ready.copy((FieldEditor.PriceAlertsEvents.ListState.Ready) listState5, null, null, false, 3))), null, -1, 7167), null, new ScreenCommand.Sort(sortAction.key, sortAction.descending), null, null, 26);
                }
            }
        }
        // Reached only when a SortAction arrives while the state is not Ready.
        throw new IllegalStateException("Check failed.");
    }

    @Override
    public final ReducerResult reduce(Object obj, Object obj2) {
        // Arguments of the wrong type throw ClassCastException.
        return reduce((FieldEditor) obj, (Comparable) obj2);
    }
}

/*
 * Computes a Boolean when invoked: true only if a session state is present, the item list holds an
 * event whose time is already past, the tracker's selected index is not -1, and that index matches
 * no deal in the current funds arguments. Every other case returns false. All four inputs are
 * fixed at construction and are read again on each call.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class HasUnseenItemsCheck implements Function0 {
    public final SessionState state;
    public final ItemList items;
    public final FundsScreenArgs repository;
    public final EventFeedbackState tracker;

    public HasUnseenItemsCheck(SessionState sessionState, ItemList itemList, FundsScreenArgs fundsScreenArgs, EventFeedbackState eventFeedbackState) {
        this.state = sessionState;
        this.items = itemList;
        this.repository = fundsScreenArgs;
        this.tracker = eventFeedbackState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = false;
        if (this.state != null) {
            // Finds the first event whose time has already passed.
            Iterator iterator = this.items.iterator();
            Object expired = null;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // The comparison is strict and the clock is read per element, so an event stamped
                // exactly now does not count as past.
                if (((CalendarEvent) element).timestamp < System.currentTimeMillis()) {
                    expired = element;
                    break;
                }
            }

            if (expired != null) {
                EventFeedbackState tracker = this.tracker;
                if (tracker.getSelectedIndex() != -1) {
                    Iterable deals = this.repository.current().items();
                    // Collects each deal's index for the lookup below; for example, deals at 0, 1
                    // and 2 with selection 4 give true.
                    ArrayList indices = new ArrayList<>(CollectionSizeHelper.collectionSizeOrDefault(deals, 10));
                    for (DealItem deal : (Iterable<DealItem>) deals) {
                        indices.add(Integer.valueOf(deal.getIndex()));
                    }
                    if (!indices.contains(tracker.getSelectedIndex())) {
                        z = true;
                    }
                }
            }
        }
        return z;
    }
}

/*
 * Result variants for a list screen. Each pairs the current ListView of ComposeOwner.Item with one
 * payload: an error PeriodFilter, compose key entries, calendar impact items or category options.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ViewStateResult {

    /**
     * Error result, whose error field holds a PeriodFilter rather than an exception.
     */
    public final class ErrorState implements ViewStateResult {
        @NotNull
        public final PeriodFilter error;
        @NotNull
        public final ListView<ComposeOwner.Item> state;

        public ErrorState(@NotNull ListView<? extends ComposeOwner.Item> listViews, @NotNull PeriodFilter periodFilter) {
            // The wildcard list view is cast to the concrete element type without copying, and
            // every variant uses the same cast pattern.
            this.state = (ListView<ComposeOwner.Item>) listViews;
            this.error = periodFilter;
        }
    }

    public final class ItemsState implements ViewStateResult {
        @NotNull
        public final List<ComposeOwner.ComposeKey.Entry> items;
        @NotNull
        public final ListView<ComposeOwner.Item> state;

        public ItemsState(@NotNull ListView<? extends ComposeOwner.Item> listViews, @NotNull List<ComposeOwner.ComposeKey.Entry> list) {
            this.state = (ListView<ComposeOwner.Item>) listViews;
            this.items = list;
        }
    }

    /**
     * Holds calendar impact items next to the view state.
     */
    public final class ListState implements ViewStateResult {
        @NotNull
        public final List<CalendarEvent.ImpactItem> list;
        @NotNull
        public final ListView<ComposeOwner.Item> state;

        public ListState(@NotNull ListView<? extends ComposeOwner.Item> listViews, @NotNull List<? extends CalendarEvent.ImpactItem> list) {
            this.state = (ListView<ComposeOwner.Item>) listViews;
            this.list = (List<CalendarEvent.ImpactItem>) list;
        }
    }

    public final class LoadedState implements ViewStateResult {
        @NotNull
        public final List<CategoryOptions> items;
        @NotNull
        public final ListView<ComposeOwner.Item> state;

        public LoadedState(@NotNull ListView<? extends ComposeOwner.Item> listViews, @NotNull List<? extends CategoryOptions> list) {
            this.state = (ListView<ComposeOwner.Item>) listViews;
            // The list is stored by reference, so later changes to the caller's list show through.
            this.items = (List<CategoryOptions>) list;
        }
    }
}

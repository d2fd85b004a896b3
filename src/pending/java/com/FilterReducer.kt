/*
 * Reduces filter-dialog actions to a new FilterState, and for some actions adds a tracking event
 * to the ReducerResult. Every branch requires the state to be FilterState.Content, and check
 * throws IllegalStateException for any other state. The selection actions rebuild the items with
 * new isSelected flags and record a matching Selection kind next to them. ApplyFilters,
 * ClearFilters, SelectTab and ChangeCursor set dialog to null, which closes it, and may emit a
 * ScreenTracker2 event built from the current sections. SetFilters replaces the filters as a
 * whole.
 */
package com

class FilterReducer : Reducer<FilterState, FilterAction> {
    override fun reduce(state: FilterState, action: FilterAction): ReducerResult<FilterState> {
        return reduceState(state, action)
    }

    companion object {
        fun reduceState(
            state: FilterState,
            action: FilterAction
        ): ReducerResult<FilterState> {
            return when (action) {
                is FilterAction.SelectAll -> {
                    check(state is FilterState.Content)
                    // Every item is marked selected, whatever its state was before. The list is
                    // wrapped again through EventListFactory.from, so the state keeps the same
                    // list type.
                    val items = state.filters.items.map { it.copy(isSelected = true) }
                    val newState = state.copy(
                        filters = state.filters.copy(
                            items = EventListFactory.from(items),
                            selection = FilterState.ComposeKey.Selection.ALL
                        )
                    )
                    return ReducerResult(newState)
                }

                is FilterAction.SelectNone -> {
                    check(state is FilterState.Content)
                    val items = state.filters.items.map { it.copy(isSelected = false) }
                    val newState = state.copy(
                        filters = state.filters.copy(
                            items = EventListFactory.from(items),
                            selection = FilterState.ComposeKey.Selection.NONE
                        )
                    )
                    return ReducerResult(newState)
                }

                is FilterAction.SelectPopular -> {
                    check(state is FilterState.Content)
                    val currentFilters = state.filters
                    // An item is selected exactly when its id is in popularIds. For example,
                    // popularIds [2, 5] over items 1 to 5 selects items 2 and 5 and clears the
                    // rest. Ids in popularIds with no matching item are ignored.
                    val items = currentFilters.items.map { item ->
                        item.copy(isSelected = currentFilters.popularIds.contains(item.id))
                    }
                    val newSelectionType = FilterState.ComposeKey.Selection.POPULAR
                    val newState = state.copy(
                        filters = state.filters.copy(
                            items = EventListFactory.from(items),
                            selection = newSelectionType
                        )
                    )
                    return ReducerResult(newState)
                }

                is FilterAction.ToggleItem -> {
                    check(state is FilterState.Content)
                    val items = state.filters.items
                    val currentFilters = state.filters

                    // Only the item whose id equals the action item's id flips. The others are
                    // kept as the same instances, and the isSelected value of the action's item
                    // plays no part.
                    val updatedItems = items.map { item ->
                        if (item.id == action.item.id) {
                            item.copy(isSelected = !item.isSelected)
                        } else {
                            item
                        }
                    }

                    // Everything selected means ALL; a selection matching the popular ids means POPULAR.
                    val selectedItems = updatedItems.filter { it.isSelected }
                    // ALL is checked first, so if popularIds covers every item the result is ALL,
                    // not POPULAR. For example, with 4 items and popularIds {1, 3}, leaving
                    // exactly 1 and 3 selected gives POPULAR. Any other partial set, including an
                    // empty one, gives NONE. With zero items, 0 == 0 gives ALL. Comparing sets
                    // ignores order and duplicate ids.
                    val newSelectionType: FilterState.ComposeKey.Selection =
                        if (selectedItems.size == updatedItems.size) {
                            FilterState.ComposeKey.Selection.ALL
                        } else {
                            val selection = selectedItems.map { it.id }
                            if (selection.toSet() == currentFilters.popularIds.toSet()) {
                                FilterState.ComposeKey.Selection.POPULAR
                            } else {
                                FilterState.ComposeKey.Selection.NONE
                            }
                        }
                    val newState = state.copy(
                        filters = state.filters.copy(
                            items = EventListFactory.from(updatedItems),
                            selection = newSelectionType
                        )
                    )
                    return ReducerResult(newState)
                }

                is FilterAction.ApplyFilters -> {
                    check(state is FilterState.Content)
                    // The event carries the current sections and items. Apart from closing the
                    // dialog, the filters are left as they are.
                    val onFilterApplied = ScreenTracker2.FiltersApplied(
                        state.sections,
                        state.filters.items
                    )
                    val newState = state.copy(dialog = null)
                    return ReducerResult(newState, onFilterApplied)
                }

                is FilterAction.ClearFilters -> {
                    check(state is FilterState.Content)
                    // excludedIds come from the action, not from the state, and the filters in the
                    // state are not cleared here.
                    val onFiltersCleared = ScreenTracker2.FiltersCleared(
                        state.sections,
                        action.excludedIds
                    )
                    val newState = state.copy(dialog = null)
                    return ReducerResult(newState, onFiltersCleared)
                }

                is FilterAction.SelectTab -> {
                    check(state is FilterState.Content)
                    val newState = state.copy(dialog = null)
                    // Only the first Tabs section counts. With no such section, previousTab is
                    // null, so any non-null tab counts as a change.
                    val previousTab: FilterState.Section.Tabs? =
                        state.sections.firstOrNull { it is FilterState.Section.Tabs } as? FilterState.Section.Tabs
                    // No event is sent when the action's tab is null or equals the tab already
                    // selected, so choosing the same tab again only closes the dialog.
                    val onTabSelected = action.tab?.let { newTab ->
                        if (newTab != previousTab?.selectedTab) {
                            return@let ScreenTracker2.TabSelected(
                                state.sections,
                                action.tab
                            )
                        }
                        return@let null
                    }
                    return ReducerResult(newState, onTabSelected)
                }

                is FilterAction.ChangeCursor -> {
                    check(state is FilterState.Content)
                    val newState = state.copy(dialog = null)
                    // Unlike SelectTab, this sends an event on every call, even when the cursor
                    // has not changed.
                    val onCursorChanged = ScreenTracker2.CursorChanged(
                        state.sections,
                        action.cursor
                    )
                    return ReducerResult(newState, onCursorChanged)
                }

                is FilterAction.SetFilters -> {
                    check(state is FilterState.Content)
                    // The Selection kind is taken from action.filters as given and is not worked
                    // out again from the items.
                    val newState = state.copy(
                        filters = action.filters
                    )
                    return ReducerResult(newState)
                }
            }
        }
    }
}

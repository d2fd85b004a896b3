/*
 * Maps insights-list actions to a new state, optional load commands and an optional route effect.
 * Loads carry a count: 12 for Init, StartRefresh, a category change and closing search; 4 for a
 * search submit and for a Reload from Loading; and the current count for extending Data. When
 * extending Data, the load also passes the item ids already shown. Whether search is visible
 * decides the query and category filter of each load, and several actions reset content to Idle
 * alongside their load. Actions that need Data content or a visible search enforce this with
 * check, which throws IllegalStateException otherwise.
 */
package com

import com.IdeaListContentState.InsightsHeader.LoadState as InsightsListStatus
import com.InsightListCommand as InsightsCommand
import com.InsightListState as InsightState

/**
 * CategoriesSelected stores EventListFactory.create(value) as selectedCategories but sends the raw
 * value in both commands. SearchClosed hides search and reloads 12 items with the selected
 * categories. InsightsListViewed and SearchResultObtained leave the state unchanged and issue
 * nothing.
 */
class AiAnalyticsReportReducer : Reducer<InsightState, InsightsAction, InsightsCommand, InsightsEffect?> {
    /**
     * Init keeps the state but requests 12 items and syncs the selected categories. ContentChanged
     * stores the new content and clears the isRefreshing flag that StartRefresh sets. Open only
     * emits a Route effect with the action's pathname.
     */
    override fun reduce(
        state: InsightState,
        action: InsightsAction
    ): ReducerResult<InsightState, InsightsCommand, InsightsEffect?> = when (action) {
        is InsightsAction.Init -> ReducerResult(
            state,
            listOf(
                InsightsCommand.Load(
                    query = null,
                    count = 12,
                    categories = state.selectedCategories
                ),
                InsightsCommand.UpdateCategories(state.selectedCategories)
            )
        )

        is InsightsAction.ContentChanged -> ReducerResult(
            state.copy(
                contentState = action.value,
                isRefreshing = false
            )
        )

        // Refresh issues no command: any non-Data content falls back to Loading, while Data keeps
        // its items and count but its status becomes ERROR; isRefreshing is cleared in both cases.
        InsightsAction.Refresh -> ReducerResult(
            state.copy(
                contentState = when (val contentState = state.contentState) {
                    is IdeaListContentState.Loading,
                    IdeaListContentState.Idle,
                    // the idea list's states (not the insights')
                    is IdeaListContentState.Loaded, IdeaListContentState.Error ->
                        IdeaListContentState.Loading

                    is IdeaListContentState.Data ->
                        IdeaListContentState.Data(
                            items = contentState.items,
                            count = contentState.count,
                            status = InsightsListStatus.ERROR
                        )
                },
                isRefreshing = false
            )
        )

        is InsightsAction.Open -> ReducerResult(
            state,
            null,
            InsightsEffect.Route(
                pathname = action.value
            )
        )

        is InsightsAction.ShowCategoryFilter -> ReducerResult(
            state.copy(
                categoriesFilterVisible = true
            )
        )

        is InsightsAction.HideCategoryFilter -> ReducerResult(
            state.copy(
                categoriesFilterVisible = false
            )
        )

        is InsightsAction.CategoriesSelected -> ReducerResult(
            state.copy(
                selectedCategories = EventListFactory.create(action.value),
                contentState = IdeaListContentState.Idle,
                categoriesFilterVisible = false
            ),
            listOf(
                InsightsCommand.Load(
                    query = null,
                    count = 12,
                    categories = action.value
                ),
                InsightsCommand.UpdateCategories(action.value)
            )
        )

        is InsightsAction.ShowInsights -> state.let { copyState ->
            val contentState = copyState.contentState
            // ShowInsights is only valid on Data content; any other content makes check throw.
            check(contentState is IdeaListContentState.Data)
            // Unlike Reload, this sends the selected categories even while search is visible.
            val types = copyState.selectedCategories
            val searchState = copyState.searchState
            // The load asks for contentState.count items and passes the shown items as okIdeasIds.
            // The query is the visible search's query, or empty when search is hidden or its query
            // is null.
            ReducerResult(
                copyState,
                InsightsCommand.Load(
                    categories = types,
                    count = contentState.count,
                    okIdeasIds = contentState.items,
                    query = (searchState as? SearchState.Visible)?.let(SearchState.Visible::query)
                        .orEmpty()
                )
            )
        }

        is InsightsAction.Reload -> state.let {
            val contentState = it.contentState
            val searchState = it.searchState
            // While searching, the selected categories are not applied
            val types = if (searchState is SearchState.Visible) {
                emptyList()
            } else {
                it.selectedCategories
            }

            // Data is extended as in ShowInsights. Loading issues a load of 4 and moves to Idle,
            // so a second Reload does nothing until new content arrives. Idle, Loaded and Error
            // are left unchanged.
            when (contentState) {
                is IdeaListContentState.Data ->
                    ReducerResult(
                        it,
                        InsightsCommand.Load(
                            categories = types,
                            count = contentState.count,
                            okIdeasIds = contentState.items,
                            query = (searchState as? SearchState.Visible)?.let(SearchState.Visible::query)
                                .orEmpty()
                        )
                    )

                is IdeaListContentState.Loading -> ReducerResult(
                    it.copy(contentState = IdeaListContentState.Idle),
                    InsightsCommand.Load(
                        query = (searchState as? SearchState.Visible)?.let(SearchState.Visible::query)
                            .orEmpty(),
                        count = 4,
                        categories = types
                    )
                )

                is IdeaListContentState.Idle, is IdeaListContentState.Loaded, IdeaListContentState.Error -> ReducerResult(it)
            }
        }

        is InsightsAction.StartRefresh -> ReducerResult(
            state.copy(isRefreshing = true),
            InsightsCommand.Load(
                query = null,
                count = 12,
                categories = state.selectedCategories
            )
        )

        is InsightsAction.SearchOpened -> ReducerResult(
            state.copy(
                searchState = SearchState.Visible(
                    query = null
                )
            )
        )

        is InsightsAction.SearchClosed -> ReducerResult(
            state.copy(
                contentState = IdeaListContentState.Idle,
                searchState = SearchState.Hidden
            ),
            InsightsCommand.Load(
                query = null,
                count = 12,
                categories = state.selectedCategories
            )
        )

        is InsightsAction.SearchQueryChanged -> {
            val searchState = state.searchState
            // Typing only updates the query inside Visible, and nothing loads until
            // SearchSubmitted. Search is Visible only between SearchOpened, which starts with a
            // null query, and SearchClosed.
            check(searchState is SearchState.Visible)
            ReducerResult(
                state.copy(
                    searchState = searchState.copy(
                        query = action.value
                    )
                )
            )
        }

        is InsightsAction.SearchSubmitted -> {
            val searchState = state.searchState
            // Submitting also requires a visible search.
            check(searchState is SearchState.Visible)
            // Content goes back to Idle, and the search loads 4 results with the submitted query
            // and no category filter.
            ReducerResult(
                state.copy(
                    contentState = IdeaListContentState.Idle,
                    searchState = searchState.copy(
                        query = action.value
                    )
                ),
                InsightsCommand.Load(
                    query = action.value,
                    count = 4,
                    categories = emptyList()
                )
            )
        }

        is InsightsAction.InsightsListViewed,
        is InsightsAction.SearchResultObtained -> ReducerResult(state)
    }
}

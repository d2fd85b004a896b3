/*
 * Builds the idea list store for a destination read from saved state. The destination's initial
 * feed category, or the default one, seeds the category filter, and the other filters start at
 * their defaults. The store wraps the reducer in a TrackingReducer and gets the list-loading
 * command handler. At construction the store is bound to the view model's scope and then receives
 * Init.
 */
package com

import androidx.lifecycle.SavedStateHandle
import com.IdeaFilter.Timeframe
import com.IdeaListState as IdeaListModel
import com.pellaza.core.navigation2.BaseDestination
import androidx.lifecycle.ViewModel
import kotlinx.collections.immutable.persistentListOf

class DestinationFragmentViewModel(
    reducer: IdeaListReducer,
    loadIdeaListCommandHandler: LoadIdeaListCommandHandler,
    lifecycler: LifecycleScopeTrait,
    savedStateHandle: SavedStateHandle,
    val viewModel: ResourceProvider,
    val presenter: IdeaListPresenter
) : ViewModel() {

    val flow: Store<IdeaListModel, IdeaListAction, IdeaListAction, Any, IdeaListEffect> = run {
        val initialFeedCategoryProperty = InitialFeedCategoryProperty.INSTANCE
        // requireNotNull throws IllegalArgumentException when the saved state has no value under
        // this key.
        val destination: BaseDestination =
            requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION"))
        val destinationCategory: CategoryOptions? = initialFeedCategoryProperty.get(destination)
        // A null category falls back to a one-item list holding DEFAULT, so the category filter
        // always starts with exactly one selection.
        val authorFilterId = destinationCategory?.let { initialFilterCategory ->
            persistentListOf(initialFilterCategory)
        } ?: persistentListOf(CategoryOptions.DEFAULT)

        val authorsFilter = IdeaListModel.Filter.CategoryFilter(
            categoryFilterTitle(CategoryOptions.DEFAULT, authorFilterId, viewModel),
            authorFilterId
        )
        val priceDirectionFilter = IdeaListModel.Filter.PriceDirectionFilter()
        // the list's default timeframe
        val timeframe: Timeframe = IdeaFeed.Defaults.timeframe
        // Both timeframe filters start from the same default timeframe, each in its own one-item
        // list.
        val priceChangeFilter = IdeaListModel.Filter.TimeframeFilter(
            selectedTimeframes = persistentListOf(timeframe)
        )
        val participationFilter = IdeaListModel.Filter.TimeframeFilter(
            selectedTimeframes = persistentListOf(timeframe)
        )
        // The five filters keep this order in the state's filter list.
        val availableFilters = persistentListOf<IdeaListModel.Filter>(
            authorsFilter,
            priceDirectionFilter,
            priceChangeFilter,
            participationFilter,
            IdeaListModel.Filter.AuthorFilter()
        )

        val model = IdeaListModel(
            filters = availableFilters,
            visibleFilterDialog = null,
            ideasPaginationLceState = IdeaListContentState.Initial,
            searchState = SearchState.Hidden,
            isRefreshing = false
        )

        Store(model, TrackingReducer(reducer, lifecycler), listOf(loadIdeaListCommandHandler))
    }

    init {
        flow.bind(viewModelScope(this))
        flow.send(IdeaListAction.Init)
    }
}

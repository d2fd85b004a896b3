package com

import com.pellaza.core.navigation2.BaseDestination

class DestinationFragmentViewModel(
    reducer: IdeaListReducer,
    orderSettingsProvider: OrderSettingsProvider,
    lifecycler: LifecycleScopeTrait,
    savedStateHandle: SavedStateHandle,
    val viewModel: AppResources,
    val presenter: IdeaListPresenter
) : CloseableViewModel() {

    val flow: LifecycleStoreTrait<IdeaListModel, Request, Request, Any, IdeaListEffect> = run {
        val initialFeedCategoryProperty = InitialFeedCategoryProperty
        val destination: BaseDestination =
            requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION"))
        val destinationCategory: CategoryOptions? = initialFeedCategoryProperty.get(destination)
        // A destination without a category falls back to a one-element list of
        // CategoryOptions.DEFAULT, so the author filter never starts empty.
        val authorFilterId = destinationCategory?.let { initialFilterCategory ->
            immutableListOf(initialFilterCategory)
        } ?: singletonImmutableList(CategoryOptions.DEFAULT)

        val authorsFilter = IdeaListModel.Filter.Author(
            categoryFilterTitle(CategoryOptions.DEFAULT, authorFilterId, viewModel),
            authorFilterId
        )
        val priceDirectionFilter = IdeaListModel.Filter.PriceDirectionFilter()
        // the holder of the default timeframe is null here, so this read throws
        val timeframe: Timeframe = (null as IdeaFeed.Defaults?)!!.timeframe
        val priceChangeFilter = IdeaListModel.Filter.TimeframeFilter(
            singletonImmutableList(timeframe)
        )
        val participationFilter = IdeaListModel.Filter.TimeframeFilter(
            singletonImmutableList(timeframe)
        )
        val availableFilters = immutableListOf<IdeaListModel.Filter>(
            authorsFilter,
            priceDirectionFilter,
            priceChangeFilter,
            participationFilter,
            IdeaListModel.Filter.AuthorFilter()
        )

        // The list starts with no filter selected, loading Initial, search inactive and discovery
        // off.
        val model = IdeaListModel(
            availableFilters = availableFilters,
            selectedFilter = null,
            loadingState = IdeaListContentState.Initial,
            searchState = SearchState.Inactive,
            discoveryEnabled = false
        )

        LifecycleStoreTrait(model, CompositeReducer(reducer, lifecycler), listOf(orderSettingsProvider))
    }

    init {
        // Binding comes first so Init goes to a store already tied to this view model's scope.
        flow.bind(viewModelScope(this))
        flow.send(Request.Init)
    }
}

package com

import com.pellaza.core.navigation2.BaseDestination

/**
 * ViewModel for Categories filter screen
 */
internal class CategoriesFilterViewModel(
    reducer: AiAnalyticsReportReducer,
    commandHandler: LoadInsightListCommandHandler,
    feature: Feature,
    analytics: InsightsAnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    repository: InsightsRepository,
    private val router: Router,
) : CloseableViewModel() {

    /**
     * requireNotNull throws when the saved state has no KEY_DESTINATION entry.
     */
    private val store = Store(
        initialState = InsightListState(
            // The category of the destination, else the saved filter, else the default filter
            selectedCategory = requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION"))
                .let { InitialFeedCategoryProperty2.categoryByDestination[it] }
                ?.let { categorySetOf(it) }
                ?: (repository.storage.getList(InsightsCategory::class, "categories_filter_key")
                    ?: InsightsCategory.defaultFilter).toCategorySet(),
            loadState = IdeaListContentState.Loading,
            isSorterVisible = SearchState.Hidden,
            isContentVisible = false,
            displayRetry = false,
        ),
        reducer = OrderSettingsProvider(reducer, analytics),
        handlers = listOf(commandHandler, feature),
    ).apply {
        // Bound to viewModelScope so the store's work ends together with the view model.
        bindToLifecycle(viewModelScope)
    }

    init {
        // Init is sent only after the store is built and bound, so its handlers can react to it.
        store.send(StringPairLike.Init)
    }
}

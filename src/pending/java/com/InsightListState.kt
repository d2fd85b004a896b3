package com

/**
 * UI state for the insights list, its filters, search and refresh flags.
 */
internal data class InsightListState(
    val selectedCategories: ListView<CategoryOptions>,
    val insightsPaginationLceState: IdeaListContentState<UiState>,
    val searchState: MutableUiAction,
    val isRefreshing: Boolean,
    val isCategoryFilterDialogVisible: Boolean,
)

package com

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StoreReviewViewModel(
    private val reviewer: ReviewLauncher,
    private val navigationTracker: NavigationHolder,
) : CloseableViewModel() {
    fun startStoreReview() {
        // The request runs in viewModelScope, so clearing this view model cancels it.
        viewModelScope.launch { reviewer.requestReview() }
    }
}

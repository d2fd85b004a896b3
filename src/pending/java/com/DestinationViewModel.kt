package com

import com.pellaza.core.navigation2.BaseDestination

class DestinationViewModel(
    handle: SavedStateHandle,
    interactor: DestinationInteractor,
    destinationNavigator: DestinationNavigator,
    repository: DestinationRepository,
    analyticsAdapter: AnalyticsAdapter,
    errorHandler: DestinationErrorHandler,
    navigator: Navigator2,
    viewStateHolder: ViewStateHolder,
) : CloseableViewModel() {
    val navigator: Navigator2 = navigator
    val viewStateHolder: ViewStateHolder = viewStateHolder

    /**
     * Runs before anything else so a missing KEY_DESTINATION or unmapped destination fails
     * construction immediately.
     */
    init {
        // Fails when the destination has no id mapping
        (DestinationIds.get(requireNotNull(handle.get<Any>("KEY_DESTINATION")) as BaseDestination) as Number).toLong()
    }

    /**
     * NONE skips synchronization, so the state must be first read from a single thread.
     */
    val destinationState = lazy(
        LazyThreadSafetyMode.NONE,
        DestinationStateFactory(interactor, errorHandler, destinationNavigator, repository, analyticsAdapter, this)
    )
}

/*
 * Supplies the view model behind a navigation destination's screen. The composable extension
 * obtains it through getDestinationHandler. The view model reads the destination from its
 * SavedStateHandle and checks it against DestinationIds. It then builds its screen state lazily
 * from the injected reducer and handlers.
 */
package com

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.dorledor.push.permission.getDestinationHandler
import com.pellaza.core.navigation2.BaseDestination
import androidx.lifecycle.SavedStateHandle

/** The view model [VM] of this destination's screen, which gets the destination under "KEY_DESTINATION". */
@Composable
inline fun <reified VM : ViewModel> BaseDestination.destinationViewModel(): VM =
    getDestinationHandler<VM, BaseDestination>()

class DestinationViewModel(
    handle: SavedStateHandle,
    interactor: TransactionDetailsReducer,
    destinationNavigator: GetTransactionDetailsCommandHandler,
    repository: TransactionCancelHandler,
    analyticsAdapter: CopyTransactionIdHandler,
    errorHandler: TransactionDetailsAnalytics,
    navigator: StatusSlot,
    viewStateHolder: TransactionDetailsEffectHandler,
) : ViewModel() {
    val navigator: StatusSlot = navigator
    val viewStateHolder: TransactionDetailsEffectHandler = viewStateHolder

    // Runs after navigator and viewStateHolder are assigned and before destinationState.
    // requireNotNull throws when the handle has no KEY_DESTINATION entry, and the casts throw on a
    // value of another type.
    init {
        // Fails when the destination has no id mapping
        (DestinationIds.get(requireNotNull(handle.get<Any>("KEY_DESTINATION")) as BaseDestination) as Number).toLong()
    }

    // The factory runs on the first read of destinationState.value and receives this view model.
    // NONE adds no locking, so that first read must come from a single thread.
    val destinationState = lazy(
        LazyThreadSafetyMode.NONE,
        DestinationStateFactory(interactor, errorHandler, destinationNavigator, repository, analyticsAdapter, this)
    )
}

/*
 * Builds one Store that starts in DataWillBeLost(false), runs the reducer through TrackingReducer
 * with the tracker and uses the single middleware. init launches that store in viewModelScope and
 * only then dispatches Opened; effectHandler is only held and exposed.
 */
package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.PositionRequestUseCase as DeleteAccountMiddleware
import java.util.Collections

class MvuStoreViewModel(
    reducer: ReducerImpl,
    middleware: DeleteAccountMiddleware,
    tracker: DeleteAccountScreenTracker,
    effectHandler: DeleteAccountEffectHandler
) : ViewModel() {
    val effectHandler: DeleteAccountEffectHandler = effectHandler
    val store: Store<AccountDeletionState, PositionResult, PositionResult, Any, DialogEvent> =
        Store(
            AccountDeletionState.DataWillBeLost(false),
            TrackingReducer(reducer, tracker),
            Collections.singletonList(middleware)
        )

    init {
        store.launch(viewModelScope)
        store.dispatch(PositionResult.Opened)
    }
}

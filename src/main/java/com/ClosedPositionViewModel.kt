/*
 * Loads a closed position by the id kept in saved state, through a store whose reducer is wrapped
 * in tracking and whose only handler is the init handler.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.Binding as ViewModelScopes

class ClosedPositionViewModel(
    savedStateHandle: SavedStateHandle,
    api: ClosedPositionApi,
    initHandler: ClosedPositionInitHandler,
    provider: ClosedPositionProvider,
    val navigator: ClosedPositionNavigator,
) : ViewModel() {

    val store: Store<ClosedPositionState, ClosedPositionEvent, ClosedPositionEvent, Any, ClosedPositionEffect>

    init {
        // The id may be saved as any Number, so an Int 42 becomes 42L; a missing id throws.
        val positionId = (requireNotNull(savedStateHandle.get("closed_position_id")) as Number).toLong()
        store = Store(
            ClosedPositionState.Initial,
            TrackingReducer(api, provider),
            listOf(initHandler)
        )
        store.launch(ViewModelScopes.scopeOf(this))
        store.send(ClosedPositionEvent.LoadPosition(positionId))
    }

}

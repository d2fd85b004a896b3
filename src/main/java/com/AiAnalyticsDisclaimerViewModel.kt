package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.olshevski.navigation.reimagined.pop

/**
 * The AI analytics disclaimer sheet: Continue closes it (the opener's dismiss callback then goes on
 * to the chart analysis).
 */
class AiAnalyticsDisclaimerViewModel(
    navigationState: NavigationState,
    val illustrations: AiAnalyticsIllustrations,
) : ViewModel() {

    /** The sheet's one effect: close it. */
    data object Close

    val store: Store<Unit, AiAnalyticsDisclaimerEvent, AiAnalyticsDisclaimerEvent, Any, Close> =
        Store(Unit, DisclaimerReducer, emptyList())

    val effectHandler = EffectHandler(navigationState)

    init {
        store.launch(viewModelScope)
    }

    private object DisclaimerReducer : Reducer<Unit, AiAnalyticsDisclaimerEvent, Any, Close> {
        override fun reduce(state: Unit, event: AiAnalyticsDisclaimerEvent): ReducerResult<Unit, Any, Close> =
            when (event) {
                AiAnalyticsDisclaimerEvent.Init -> ReducerResult(state, emptyList())
                AiAnalyticsDisclaimerEvent.ContinueClick -> ReducerResult(state, emptyList(), listOf(Close))
            }
    }

    class EffectHandler(private val navigationState: NavigationState) {
        suspend fun handleEffect(effect: Close) {
            navigationState.bottomSheet.pop()
        }
    }
}

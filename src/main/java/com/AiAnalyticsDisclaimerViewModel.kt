package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.feature.aiAnalytics.chartAnalysis.AiAnalyticsChartAnalysisDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/**
 * The AI analytics disclaimer sheet: Continue marks it seen (the opener, AiAnalyticsNavigator, no longer shows it) and
 * goes on to the chart analysis in its place.
 */
class AiAnalyticsDisclaimerViewModel(
    navigationState: NavigationState,
    val illustrations: AiAnalyticsIllustrations,
    repository: AiAnalyticsReportRepo,
) : ViewModel() {

    /** The sheet's one effect: close it for the chart analysis. */
    data object Close

    val store: Store<Unit, AiAnalyticsDisclaimerEvent, AiAnalyticsDisclaimerEvent, Any, Close> =
        Store(Unit, DisclaimerReducer, emptyList())

    val effectHandler = EffectHandler(navigationState, repository)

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

    class EffectHandler(private val navigationState: NavigationState, private val repository: AiAnalyticsReportRepo) {
        suspend fun handleEffect(effect: Close) {
            repository.showAiAnalyticsDisclaimer = false
            navigationState.bottomSheet.pop()
            navigationState.bottomSheet.navigate(AiAnalyticsChartAnalysisDestination())
        }
    }
}

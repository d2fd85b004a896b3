package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.insights.insightWebview.InsightWebviewDestination
import com.dorledor.markets.instrument.InstrumentDestination
import dev.olshevski.navigation.reimagined.navigate

/** The feed's main screen rules: opening asks for the insights and the ideas until they came; their answers fill the sections. */
class FeedReducer : Reducer<FeedState, FeedEvent, Any, FeedEffect> {
    override fun reduce(state: FeedState, event: FeedEvent): ReducerResult<FeedState, Any, FeedEffect> =
        when (event) {
            is InsightsEvent.Loaded -> ReducerResult((state as FeedState.Result).copy(insights = event.items))
            InsightsEvent.Empty -> ReducerResult((state as FeedState.Result).copy(insights = emptyList()))
            is FeedIdeasEvent.Loaded -> ReducerResult((state as FeedState.Result).copy(ideas = AlertsRequest.Content(IdeasPayload.Loaded(event.ideas))))
            FeedIdeasEvent.Failed -> ReducerResult((state as FeedState.Result).copy(ideas = AlertsRequest.Error()))
            FeedIdeasEvent.Retry -> ReducerResult((state as FeedState.Result).copy(ideas = AlertsRequest.AllRequest), listOf<Any>(FeedIdeasCommand(null)))
            is FeedClick -> ReducerResult(state, effect = event.effect)
            is TargetMarker ->
                if (state is FeedState.Result) {
                    val commands = listOfNotNull(
                        FeedCommand(null).takeIf { state.insights == null },
                        FeedIdeasCommand(null).takeIf { state.ideas !is AlertsRequest.Content },
                    )
                    ReducerResult(state.copy(ideas = state.ideas as? AlertsRequest.Content ?: AlertsRequest.AllRequest), commands)
                } else {
                    ReducerResult(state)
                }
            else -> ReducerResult(state)
        }
}

/** What a feed tap opens. */
val FeedClick.effect: FeedEffect
    get() = when (this) {
        is FeedClick.Idea -> FeedEffect.OpenInstrument(symbol)
        is FeedClick.Insight -> FeedEffect.OpenInsight(insightId)
    }

/** Opens what the feed's taps ask for: the idea's instrument (its symbol as the ticker too), the insight's page. */
class FeedEffectHandler(private val navigation: NavigationState) {
    suspend fun handleEffect(effect: FeedEffect) {
        when (effect) {
            is FeedEffect.OpenInstrument -> navigation.regular.navigate(InstrumentDestination(effect.symbol, effect.symbol))
            is FeedEffect.OpenInsight -> navigation.regular.navigate(InsightWebviewDestination(effect.insightId))
        }
    }
}

/** View model of the Feed tab (FeedMainDestination): [insights] loads the newest insights, [ideas] the newest trading ideas. */
class FeedMainViewModel(insights: FeedInsightsCommandHandler, ideas: FeedIdeasCommandHandler, val effectHandler: FeedEffectHandler) : ViewModel() {
    val store: Store<FeedState, FeedEvent, FeedEvent, Any, FeedEffect> =
        Store(FeedState.Result(), FeedReducer(), listOf(insights, ideas))

    init {
        store.launch(viewModelScope)
    }
}

/** Ask for the feed's trading ideas (of [category]; null: of every category). */
data class FeedIdeasCommand(val category: CategoryOptions?)

/** Loads the feed's newest trading ideas (the first page, of the command's category or every category). */
class FeedIdeasCommandHandler(val repository: IdeasRepository) :
    CommandHandler<FeedIdeasCommand, Any, FeedEvent>(FeedIdeasCommand::class, false) {
    override suspend fun handleCommand(command: FeedIdeasCommand): FeedEvent =
        when (val result = repository.fetchIdeas(listOfNotNull(command.category), 0, "")) {
            is FetchResult.FetchSuccess -> FeedIdeasEvent.Loaded(result.value.items.map { it.toIdea() })
            is FetchResult.Failure -> FeedIdeasEvent.Failed
        }
}

package com

/** What the feed's main screen store reacts to. */
interface FeedEvent

/** An event that only marks that something happened: [SharedEmptyTarget] is "the feed opened". */
interface TargetMarker : FeedEvent

/** The feed's top insights were fetched ([Loaded]), or could not be ([Empty]). */
sealed interface InsightsEvent : FeedEvent {
    data class Loaded(val items: List<ContentItem>) : InsightsEvent

    data object Empty : InsightsEvent
}

/** The feed screens' event receiver: the screens' common [EventHandler2]. */
typealias EventObserver<T> = EventHandler2<T>

/** A tap on an idea card ([symbol]) or an insight row ([insightId]). */
sealed interface FeedClick : FeedEvent {
    data class Idea(val symbol: String) : FeedClick

    data class Insight(val insightId: String) : FeedClick
}

/** The feed's trading ideas: fetched ([Loaded]) or not ([Failed]); [Retry] asks again. */
sealed interface FeedIdeasEvent : FeedEvent {
    data class Loaded(val ideas: List<IdeaFilter>) : FeedIdeasEvent

    data object Failed : FeedIdeasEvent

    data object Retry : FeedIdeasEvent
}

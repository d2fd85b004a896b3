package com

/** State of the feed's main screen. */
sealed interface FeedState {
    /** The feed's sections: the newest insights (null while they load) and the trading ideas (null: no ideas section). */
    data class Result(val insights: List<ContentItem>? = null, val ideas: AlertsRequest<IdeasPayload>? = null) : FeedState
}

/** One insight as the feed lists it. */
data class ContentItem(
    val postId: String,
    val title: String,
    val date: String,
    val categories: List<String>,
    val authorName: String,
    val likesCount: String,
)

/** What the feed's taps open: an idea card's instrument, an insight row's insight. */
sealed interface FeedEffect {
    data class OpenInstrument(val symbol: String) : FeedEffect

    data class OpenInsight(val insightId: String) : FeedEffect
}

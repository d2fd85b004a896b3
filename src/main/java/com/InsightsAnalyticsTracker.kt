/*
 * Turns insights-list actions into analytics calls by acting as a listener on state transitions.
 * onTransition switches on the action type. For each tracked case it builds a parameter map that
 * starts with context "insights" and an object name for that case, adds action and screen_name
 * with put, and passes the map to AnalyticsTracker.track under a fixed event name. The event that
 * gets logged is chosen from the action alone. Unmatched actions, including null, produce no call,
 * and opening a note is logged only when its query is non-empty.
 */
package com

import com.AnalyticsEventMapFactory.createEventMap
import com.InsightsAction as InsightListEvent
import com.InsightsAction.CategoriesSelected as ApplyFilterCategory
import com.InsightsAction.SearchResultObtained
import com.InsightsAction.InsightsListViewed
import com.InsightsAction.Open as NavigateNote
import com.InsightsAction.SearchOpened
import com.InsightsAction.SearchQueryChanged as SearchInputChanged
import com.InsightsAction.StartRefresh as PullToRefreshEvent

/**
 * Holds no state beyond the tracker, so one instance can receive transitions in any order.
 */
class InsightsAnalyticsTracker(private val analytics: AnalyticsTracker) : TransitionListener<InsightListState?, InsightListEvent?> {
    override fun onTransition(
        mviEvent: InsightListEvent?,
        currentState: InsightListState?,
        nextState: InsightListState?
    ) {
        // The empty else makes this when accept every action, so new InsightsAction subtypes are
        // ignored here until a branch is added for them.
        when (mviEvent) {
            is InsightsListViewed -> {
                // Screen views are sent under the generic "screen_view" event name with object
                // "insightsListScreen", while the other branches use their own event names.
                val eventMap = createEventMap(
                    "context","insights",
                    "object","insightsListScreen"
                )
                    .apply {
                        put(
                            key = "action",
                            value = "viewed"
                        )
                        put(
                            key = "screen_name",
                            value = "insights list"
                        )
                    }

                // The apply block has finished building the map before track receives it.
                analytics.track(
                    eventName = "screen_view",
                    eventParams = eventMap
                )
            }
            is PullToRefreshEvent -> {
                // Pull-to-refresh reports action "tapped" on object "insightsList", which is
                // different from the "insightsListScreen" object used for the screen view.
                val eventMap = createEventMap(
                    "context","insights",
                    "object","insightsList"
                )
                    .apply {
                        put(
                            key = "action",
                            value = "tapped"
                        )
                        put(
                            key = "screen_name",
                            value = "insights list"
                        )
                    }

                analytics.track(
                    eventName = "pullToRefresh_performed",
                    eventParams = eventMap
                )
            }
            is ApplyFilterCategory -> {
                // Categories are compared as sets, so selecting every category in any order, or
                // with repeats, is logged as "All". Any other selection is joined with commas
                // after mapping through CategoryAnalyticsName(3).
                val categories = if (mviEvent.categories.toSet() == CategoryOptions.allCategories.toSet())
                    "All" else mviEvent.categories.joinToString(",", transform = CategoryAnalyticsName(3))
                // The selection string is the only extra parameter here. Choosing every category
                // gives selected_category "All". Otherwise it is a comma-joined list of the mapped
                // names.
                val eventMap = createEventMap(
                    "context","insights",
                    "object","categoryFilter"
                )
                    .apply {
                        put(
                            key = "action",
                            value = "tapped"
                        )
                        put(
                            key = "screen_name",
                            value = "insights list"
                        )
                        put(
                            "selected_category",
                            value = categories
                        )
                    }

                analytics.track(
                    eventName = "categoryFilter_applied",
                    eventParams = eventMap
                )
            }
            is SearchOpened -> {
                // Opening search and typing into it share object "search" and action "viewed".
                // Only the event name and the extra search_result entry differ.
                val eventMap = createEventMap(
                    "context","insights",
                    "object","search"
                )
                    .apply {
                        put(
                            key = "action",
                            value = "viewed"
                        )
                        put(
                            key = "screen_name",
                            value = "insights list"
                        )
                    }

                analytics.track(
                    eventName = "search_opened",
                    eventParams = eventMap
                )
            }
            is SearchInputChanged -> {
                val eventMap = createEventMap(
                    "context","insights",
                    "object","search"
                )
                    .apply {
                        put(
                            key = "action",
                            value = "viewed"
                        )
                        put(
                            key = "screen_name",
                            value = "insights list"
                        )
                        // Each SearchQueryChanged action produces one event that carries the whole
                        // current query under the search_result key.
                        put(
                            key = "search_result",
                            value = mviEvent.query
                        )
                    }

                analytics.track(
                    eventName = "search_input",
                    eventParams = eventMap
                )
            }
            is SearchResultObtained -> {
                val eventMap = createEventMap(
                    "context","insights",
                    "object","search"
                )
                    .apply {
                        put(
                            key = "action",
                            value = "viewed"
                        )
                        put(
                            key = "screen_name",
                            value = "insights list"
                        )
                    }

                // Logged as search_noResults for every SearchResultObtained, without reading any
                // field of the action.
                analytics.track(
                    eventName = "search_noResults",
                    eventParams = eventMap
                )
            }
            is NavigateNote -> {
                // An Open action with an empty query logs nothing. Otherwise the query that led to
                // the note is sent as search_result.
                if (mviEvent.query.isNotEmpty()) {
                    val eventMap = createEventMap(
                        "context","insights",
                        "object","searchResult"
                    )
                        .apply {
                            put(
                                key = "action",
                                value = "tapped"
                            )
                            put(
                                key = "screen_name",
                                value = "insights list"
                            )
                            put(
                                key = "search_result",
                                value = mviEvent.query
                            )
                        }

                    analytics.track(
                        eventName = "insight_fromSearch_tapped",
                        eventParams = eventMap
                    )
                }
            }
            else -> {}
        }
    }
}

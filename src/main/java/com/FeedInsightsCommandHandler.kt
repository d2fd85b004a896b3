/*
 * Answers a feed command with at most three insight cards. It fetches insights for the command's
 * category, or for the default categories when none is set. Each insight becomes a display-ready
 * ContentItem, with formatted date, localized category titles and a text likes count. A fetch
 * failure produces an Empty event rather than an error.
 */
package com

import com.FeedCommand as FeedInsightsCommand
import com.google.common.collect.ImmutableList

class FeedInsightsCommandHandler(
    val repository: InsightsRepository,
    val resources: ResourceProvider
) : CommandHandler<FeedInsightsCommand, Any, FeedEvent>(FeedInsightsCommand::class, true) {

    override suspend fun handleCommand(command: FeedInsightsCommand): FeedEvent {
        // Without a selected category all default categories are requested
        val categories = listOfNotNull(command.category).ifEmpty { InsightCategory.defaultList }

        // The fixed arguments 0 and an empty string are passed on every call, whatever the command
        // holds.
        return when (val result = repository.fetchByIds(categories, 0, "")) {
            is FetchResult.FetchSuccess -> {
                // Only the first three insights are kept, so ten fetched give three items and two
                // give two; a likes count of 42 becomes the string "42".
                val items = result.value.items
                    .take(3)
                    .map { insight ->
                        ContentItem(
                            postId = insight.insightId,
                            title = insight.title,
                            date = formatDate(insight.createdAt.toTimestamp()),
                            categories = insight.categories.map { category ->
                                resources.getString(category.titleRes)
                            },
                            authorName = insight.authorName,
                            likesCount = insight.likesCount.toString()
                        )
                    }
                // Copying into a Guava ImmutableList means the event's list can't be changed after
                // it is emitted.
                InsightsEvent.Loaded(ImmutableList.copyOf(items))
            }
            is FetchResult.Failure -> InsightsEvent.Empty
        }
    }
}

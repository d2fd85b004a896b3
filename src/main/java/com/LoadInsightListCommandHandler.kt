/*
 * Handles a LoadInsightList command by fetching one page from the repository and returning Loaded
 * with the merged list, or Error on any failure. Because distinctBy keeps the first occurrence, an
 * already-loaded item wins over a refetched one with the same id.
 */
package com

import com.InsightsAction as InsightListEvent
import kotlinx.collections.immutable.toImmutableList

class LoadInsightListCommandHandler(val repository: InsightsRepository) :
    CommandHandler<InsightListCommand.LoadInsightList, InsightListCommand, InsightListEvent>(
        InsightListCommand.LoadInsightList::class,
        false,
    ) {
    override suspend fun handleCommand(command: InsightListCommand.LoadInsightList): InsightListEvent {
        val result = repository.fetchByIds(command.filters, command.page, command.query)
        return when (result) {
            is FetchResult.FetchSuccess -> {
                val newInsights = result.value.items.map {
                    // Every mapped item gets NoInsightBadge, and its like count is rendered as
                    // text.
                    InsightItem(it.insightId, it.title, InsightDates.formatDate(it.createdAt.value), NoInsightBadge, it.authorName, it.likesCount.toString())
                }
                // Fresh items are appended after the ones already loaded and the combined
                // list is deduplicated by insight id.
                val newState = IdeaListContentState.InsightsHeader(
                    items = (command.loadedInsights + newInsights).distinctBy(InsightItem::insightId).toImmutableList(),
                    nextPage = command.page + 1,
                    loadState = when (result.value.hasMore) {
                        // When hasMore is true the state shows LOADING so another page can be
                        // requested; nextPage is page + 1 either way.
                        true -> IdeaListContentState.InsightsHeader.LoadState.LOADING
                        else -> IdeaListContentState.InsightsHeader.LoadState.NONE
                    }
                )
                InsightListEvent.Loaded(newState)
            }
            is FetchResult.Failure -> InsightListEvent.Error
        }
    }
}
